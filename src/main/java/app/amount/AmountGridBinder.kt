/*
 * Makes each cell of an amount grid clickable: tapping it copies that cell's amount into the
 * observable amount text and hides the soft keyboard from the amount field.
 */
package app.amount

import android.view.View
import app.binding3.ViewGroupClickBinding
import app.observable.ObservableStringField
import de.prirovik.ihb.bankingapp.core.util.KeyboardUtils
import de.prirovik.ihb.bankingapp.core.view.BetragsAuswahlGrid
import de.prirovik.ihb.bankingapp.core.view.FloatingLabelView

class AmountGridBinder(
    private val betragsAuswahlGrid: BetragsAuswahlGrid,
    private val betragView: FloatingLabelView,
    private val betragEingabeObservable: ObservableStringField
) : ViewGroupClickBinding(betragsAuswahlGrid) {

    override fun createClickListener(index: Int): View.OnClickListener {
        return View.OnClickListener { onAmountClicked(index, it) }
    }

    private fun onAmountClicked(index: Int, view: View) {
        // The index must be a valid position in betraege, otherwise this lookup throws.
        val amount = betragsAuswahlGrid.betraege[index]
        betragEingabeObservable.set(amount.toString())
        KeyboardUtils.hideKeyboard(betragView)
    }
}
