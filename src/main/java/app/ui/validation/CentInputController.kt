/*
 * Binds a floating-label cent field to an observable string. Every input is reformatted so the
 * field shows it as the digits after the decimal comma.
 */
package app.ui.validation

import android.widget.EditText
import app.form.CurrencyFormatter
import app.observable.ObservableStringField
import app.ui.binding.EditTextPresenter
import app.ui.binding.FloatingLabelEditTextPresenter
import de.prirovik.ihb.bankingapp.core.view.FloatingLabelView

class CentInputController(centLabelView: FloatingLabelView, observableString: ObservableStringField) :
    FloatingLabelEditTextPresenter(centLabelView, CentTextWatcher(centLabelView.editText!!, observableString)) {

    private class CentTextWatcher(editText: EditText, observableString: ObservableStringField) :
        EditTextPresenter(editText, observableString) {

        // Shows the input as the fractional digits of an amount, without the leading "0,"
        override fun updateObservable(value: String) {
            // The field is cleared and refilled between onUnbind and onBind. Only after that is
            // the reformatted text passed to super.updateObservable.
            onUnbind()
            val amount = CurrencyFormatter.parseAmount(value)
            editText.text.clear()
            // For example, if parseAmount yields 5, centSum is 0.05; that formats with two
            // decimals as "0,05", and removing "0," leaves "05" in the field.
            val centSum: Double = amount / 100
            val appendValue = CurrencyFormatter.formatAmount(centSum, 2).replace("0,".toRegex(), "")
            editText.text.append(appendValue)
            onBind()
            super.updateObservable(editText.text.toString())
        }
    }
}
