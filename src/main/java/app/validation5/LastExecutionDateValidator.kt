/*
 * Gives the Ausfuehrungsdatumletztmals field's empty and invalid errors their own string
 * resources; the base mapper defaults to the factory's default mapper.
 */
package app.validation5

import app.validation2.ValidationErrors
import app.validation3.ChainedValidationMapper
import app.validation3.ValidationMapperFactory
import app.validation3.ValidationMessageMapper
import de.prirovik.ihb.mobile.app.R

/**
 * Validator for the "Ausfuehrungsdatumletztmals" field.
 */
class LastExecutionDateValidator(
    baseMapper: ValidationMessageMapper = ValidationMapperFactory.createDefaultMapper()
) : ChainedValidationMapper(baseMapper) {

    /**
     * Uses the same error keys as the execution date validator, but with separate message
     * resources.
     */
    override fun registerMappings() {
        addMapping(ValidationErrors.empty, R.string.validation_ausfuehrungsdatumletztmals_empty)
        addMapping(ValidationErrors.invalid, R.string.validation_ausfuehrungsdatumletztmals_invalid)
    }
}
