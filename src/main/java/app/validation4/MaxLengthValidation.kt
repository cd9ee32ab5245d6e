package app.validation4

import app.mapping.StringValueMapper
import app.validation2.ValidationErrors

/**
 * Eine Validation, die einen Maximalwert für die Zeichenlänge eines Strings angibt.
 *
 * @see MinLengthValidation
 * @param length Die maximale Zeichenlänge.
 */
class MaxLengthValidation(private val length: Int) : StringValueMapper
{
    /** Gibt den ValidationError zurück, wenn die Länge des Strings >n ist. */
    override fun toEntity(value: String?) = when {
            // Null passes; a length equal to the limit is allowed, e.g. 11 characters with a limit
            // of 11.
            value != null && value.length > length -> ValidationErrors.maxLength.withParameters(length)
            else -> ValidationErrors.success
        }
}
