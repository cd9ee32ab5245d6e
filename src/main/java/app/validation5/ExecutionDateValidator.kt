/*
 * Gives the execution date field's empty and invalid errors their own string resources; the base
 * mapper handed to the superclass defaults to the factory's default mapper.
 */
package app.validation5

import app.validation2.ValidationErrors
import app.validation3.ChainedValidationMapper
import app.validation3.ValidationMapperFactory
import app.validation3.ValidationMessageMapper
import de.prirovik.ihb.mobile.app.R

/**
 * Validator for the "Ausfuehrungsdatum" (execution date) field.
 */
class ExecutionDateValidator(
    baseMapper: ValidationMessageMapper = ValidationMapperFactory.createDefaultMapper()
) : ChainedValidationMapper(baseMapper) {

    /**
     * Uses the inherited addMapping, with one error key per call.
     */
    override fun registerMappings() {
        addMapping(ValidationErrors.empty, R.string.validation_ausfuehrungsdatum_empty)
        addMapping(ValidationErrors.invalid, R.string.validation_ausfuehrungsdatum_invalid)
    }
}
