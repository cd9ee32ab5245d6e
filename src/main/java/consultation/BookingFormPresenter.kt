/*
 * Builds one validator over three checks of the model's text fields (primary as email, secondary
 * as phone number, summary via ConsultationValidator) and copies its verdict into
 * model.sendEnabled on each applyValidation call.
 */
package consultation

import app.validation2.DefaultPhoneNumberValidator
import app.validation4.EmailValidation
import app.validation6.CombinedValidator
import app.validation6.ObservableStringValidator
import app.validation6.Validator

class BookingFormPresenter(private val model: ConsultationModel) {
    private val validator: Validator = CombinedValidator(
        ObservableStringValidator(model.primary, EmailValidation()),
        ObservableStringValidator(model.secondary, DefaultPhoneNumberValidator()),
        ObservableStringValidator(model.summary, ConsultationValidator())
    )

    fun applyValidation() {
        model.sendEnabled.set(validator.isValid())
    }
}
