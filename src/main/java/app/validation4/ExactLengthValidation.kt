package app.validation4

import app.mapping.StringValueMapper
import app.validation2.ValidationErrors

/**
 * Eine Validation, die vorgibt, wie viele Zeichen ein String enthalten muss.
 *
 * @see MinLengthValidation
 * @see MaxLengthValidation
 * @param length Die geforderte Zeichenlänge.
 */
class ExactLengthValidation(private val length: Int) : StringValueMapper
{
    /** Gibt den ValidationError zurück, wenn der Wert `null` ist oder seine Länge nicht genau n ist. */
    override fun toEntity(value: String?) = when {
            // Null always fails, so this check also enforces presence.
            value != null && value.length == length -> ValidationErrors.success
            else -> ValidationErrors.invalidLength.withParameters(length)
        }
}
