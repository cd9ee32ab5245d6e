package app.validation4

import app.mapping.StringValueMapper
import validation2.StringValidationSet

/**
 * Kombiniert eine Reihe an Validatoren zu einem [StringValidationSet].
 *
 * @param validations Die übergebenen Validatoren werden in dieser Reihenfolge zu dem enthaltenen
 *                    [StringValidationSet] hinzugefügt.
 */
open class CompositeValidation(vararg validations: StringValueMapper) : StringValueMapper
{
    // Validators run in the order they were passed, so that order decides which error is reported
    // first.
    protected val validator : StringValidationSet = StringValidationSet()
    /** Delegiert die Prüfung an das enthaltene [StringValidationSet]. */
    override fun toEntity(value: String?) = validator.toEntity(value)
    init
    {
        // Runs after the validator field is initialised, because initialisers run in declaration
        // order.
        validations.forEach { validator.addValidator(it) }
    }
}
