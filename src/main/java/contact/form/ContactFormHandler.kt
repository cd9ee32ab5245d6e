/*
 * The consultation validator configured with NotBlankValidation; the presenter uses it for the
 * message field.
 */
package contact.form

import app.validation4.NotBlankValidation
import consultation.ConsultationValidator

class ContactFormHandler : ConsultationValidator(NotBlankValidation())
