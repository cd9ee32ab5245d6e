/*
 * A floating-label field validated with BicValidator. setValue and onFocused are empty overrides,
 * so the text is reformatted neither when a value is set nor when the field gains focus.
 */
package app.ui.validation

import app.ui.binding.ValidatedFloatingLabelPresenter
import app.validation.ObservableStringValidation
import app.validation5.BicValidator
import de.prirovik.ihb.bankingapp.core.view.FloatingLabelView

open class SimpleValidatedField(
    floatingLabelView: FloatingLabelView,
    observableStringValidation: ObservableStringValidation
) : ValidatedFloatingLabelPresenter(
    floatingLabelView,
    observableStringValidation,
    BicValidator()
) {

    override fun setValue(value: String) = Unit
    override fun onFocused(value: String) = Unit
}
