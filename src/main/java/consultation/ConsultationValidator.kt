/*
 * Checks the message text with the given mapping, which accepts anything by default, combined with
 * a maximum length of 64000.
 */
package consultation

import app.mapping.StringValueMapper
import app.validation4.AcceptAllValidation
import app.validation4.CompositeValidation
import app.validation4.MaxLengthValidation

open class ConsultationValidator(validation: StringValueMapper = AcceptAllValidation()) : CompositeValidation(
    validation,
    MaxLengthValidation(
        64000
    )
)
