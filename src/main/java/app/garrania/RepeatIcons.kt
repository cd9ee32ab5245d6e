/*
 * Maps each execution period to the drawable shown in its list row; because the when has no else,
 * adding a period value breaks compilation here.
 */
package app.garrania

import de.prirovik.ihb.bankingapp.json.Ausfuehrungsperiode
import de.prirovik.ihb.mobile.app.R

fun Ausfuehrungsperiode.repeatIcon(): Int =
	when (this) {
		Ausfuehrungsperiode.Months1 -> R.drawable.ic_repeat_monthly
		Ausfuehrungsperiode.Months2 -> R.drawable.ic_repeat_everyothermonth
		Ausfuehrungsperiode.Months3 -> R.drawable.ic_repeat_quarterly
		Ausfuehrungsperiode.Months6 -> R.drawable.ic_repeat_semiannual
		Ausfuehrungsperiode.Months12 -> R.drawable.ic_repeat_annual
	}
