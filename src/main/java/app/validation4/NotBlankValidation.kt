package app.validation4

import app.mapping.StringValueMapper
import app.validation2.ValidationErrors

/**
 * Prüft einen String auf Vorhandensein (=nicht null, nicht leer und nicht nur Whitespace).
 */
class NotBlankValidation : StringValueMapper {
    override fun toEntity(value: String?) = when {
            // Whitespace-only input such as "  " counts as empty, not as a success.
            value.isNullOrBlank() -> ValidationErrors.empty
            else -> ValidationErrors.success
        }
}
