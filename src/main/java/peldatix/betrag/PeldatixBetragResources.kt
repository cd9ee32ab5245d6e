/*
 * Chooses the quick-select amounts and two string resources for the amount screen from the
 * transaction type, once, at construction.
 */
package peldatix.betrag

import androidx.annotation.StringRes
import de.prirovik.ihb.bankingapp.json.TransaktionsArtFuerPeldatix
import de.prirovik.ihb.mobile.app.R

class PeldatixBetragResources(transaktionsArtFuerPeldatix: TransaktionsArtFuerPeldatix) {

    val amounts: List<Int>

    @StringRes
    val kontoAuswahlDescriptionRes: Int
    @StringRes
    val betragIntroRes: Int

    init {
        // Only AUSZAHLUNG gets the small list and the withdrawal texts. Every other type falls to
        // else and gets the large list and deposit texts. So AUSZAHLUNG offers 10 to 300, and any
        // other type offers 50 to 500.
        when (transaktionsArtFuerPeldatix) {
            TransaktionsArtFuerPeldatix.AUSZAHLUNG -> {
                amounts = PeldatixBetragModel.getSmallAmounts()
                kontoAuswahlDescriptionRes = R.string.peldatix_kontoauswahl_introauszahlen
                betragIntroRes    = R.string.peldatix_betrageingabe_intro_panel_auszahlen
            }
            else -> {
                amounts = PeldatixBetragModel.getLargeAmounts()
                kontoAuswahlDescriptionRes = R.string.peldatix_kontoauswahl_introeinzahlen
                betragIntroRes    = R.string.peldatix_betrageingabe_intro_panel_einzahlen
            }
        }
    }
}
