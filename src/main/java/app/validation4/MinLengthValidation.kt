package app.validation4

import app.mapping.StringValueMapper
import app.validation2.ValidationErrors

/**
 * Eine Validation, die einen Minimalwert für die Zeichenlänge eines Strings übergibt.
 *
 * @see MaxLengthValidation
 * @param length Die minimale Zeichenlänge.
 */
class MinLengthValidation(private val length: Int) : StringValueMapper
{
    /** Gibt den ValidationError zurück, wenn der Wert `null` ist oder seine Länge <n ist. */
    override fun toEntity(value: String?) = when {
            // Null fails, and a length equal to the limit passes.
            value != null && value.length >= length -> ValidationErrors.success
            else -> ValidationErrors.minLength.withParameters(length)
        }
}
