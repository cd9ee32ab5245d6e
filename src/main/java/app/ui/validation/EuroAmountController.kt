/*
 * Presents the euro part of an amount in a floating-label field, validated with AmountValidator
 * and paired with a separate cent field. Plain digit input is published to the observable string.
 * Typing a comma or dot instead rewrites the field with normalizeAmount and moves focus to the
 * cent field. setValue shows a non-empty amount with no decimals, and onFocused shows its
 * normalized form for editing.
 */
package app.ui.validation

import android.widget.EditText
import app.form.CurrencyFormatter
import app.observable.ObservableStringField
import app.ui.binding.EditTextPresenter
import app.ui.binding.ValidatedFloatingLabelPresenter
import app.validation.ObservableStringValidation
import app.validation5.AmountValidator
import de.prirovik.ihb.bankingapp.core.view.FloatingLabelView

class EuroAmountController(
    euroLabelView: FloatingLabelView,
    observableStringValidation: ObservableStringValidation,
    centLabelView: FloatingLabelView
) : ValidatedFloatingLabelPresenter(
    euroLabelView,
    EuroFieldWatcher(euroLabelView.editText!!, observableStringValidation.observableString, centLabelView),
    observableStringValidation,
    AmountValidator()
) {

    override fun setValue(value: String) {
        if (value.isNotEmpty()) {
            val amount = CurrencyFormatter.parseAmount(value)
            editText.setText(CurrencyFormatter.formatAmount(amount, 0))
        }
    }

    override fun onFocused(value: String) {
        if (value.isNotEmpty()) {
            editText.setText(CurrencyFormatter.normalizeAmount(value))
        }
    }

    private class EuroFieldWatcher(
        editText: EditText,
        observableString: ObservableStringField,
        private val centLabel: FloatingLabelView
    ) : EditTextPresenter(editText, observableString) {

        // A decimal separator ends the euro input and moves the focus to the cent field
        override fun updateObservable(value: String) {
            // Either separator counts, so both "12,50" and "12.50" take this branch and are not
            // published as typed.
            if (value.contains(".") || value.contains(",")) {
                editText.setText(CurrencyFormatter.normalizeAmount(value))
                // Focus moves only while this field has it, so text set while it is unfocused
                // leaves focus where it is.
                if (editText.hasFocus()) {
                    centLabel.requestFocus()
                }
            } else {
                super.updateObservable(value)
            }
        }
    }
}
