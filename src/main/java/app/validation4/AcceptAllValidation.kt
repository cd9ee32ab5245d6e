package app.validation4

import app.mapping.StringValueMapper
import app.validation2.ValidationErrors

/**
 * Eine Validation, die sämtliche Werte akzeptiert, auch `null`.
 */
class AcceptAllValidation : StringValueMapper {
    /** Gibt grundsätzlich Erfolg zurück, unabhängig von der Eingabe. */
    override fun toEntity(value: String?) = ValidationErrors.success
}
