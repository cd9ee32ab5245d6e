/*
 * Validates the four contact fields together and, only when the combined validator accepts them,
 * sends them as one NachrichtenInput.
 */
package contact.form

import app.validation2.CharacterSetValidator
import app.validation2.PhoneNumberValidator
import app.validation4.DefaultEmailValidation
import app.validation6.CombinedValidator
import app.validation6.ObservableStringValidator
import de.prirovik.ihb.bankingapp.feature.kontakt.ContactFormService
import de.prirovik.ihb.bankingapp.json.NachrichtenInput

class ContactFormPresenter(
    private val model: ContactFormModel,
    private val service: ContactFormService,
) {
    /**
     * Topic uses a character-set check, email and phone use their format validators, and message
     * uses the not-blank ContactFormHandler.
     */
    private val validator = CombinedValidator(
        ObservableStringValidator(model.topic, CharacterSetValidator()),
        ObservableStringValidator(model.email, DefaultEmailValidation()),
        ObservableStringValidator(model.phone, PhoneNumberValidator()),
        ObservableStringValidator(model.message, ContactFormHandler())
    )

    fun send() {
        if (validator.isValid()) {
            // The non-null assertions rely on validation having ruled out a null topic, message
            // and email; an empty phone is sent as null.
            val nachrichtenInput = NachrichtenInput(
                model.topic.value!!,
                model.message.value!!,
                model.email.value!!,
                model.phone.value?.ifEmpty<String, String?> { null }
            )
            // model.approvalMethod is the same holder the fragment's send callback was built on.
            service.sendMessage(
                nachrichtenInput,
                model.approvalMethod
            )
        }
    }
}
