/*
 * Gives the BIC field's empty and maxLength errors their own string resources; the base mapper
 * defaults to the factory's default mapper.
 */
package app.validation5

import app.validation2.ValidationErrors
import app.validation3.ChainedValidationMapper
import app.validation3.ValidationMapperFactory
import app.validation3.ValidationMessageMapper
import de.prirovik.ihb.mobile.app.R

/**
 * Validator for the "BIC" field.
 */
class BicValidator(
    baseMapper: ValidationMessageMapper = ValidationMapperFactory.createDefaultMapper()
) : ChainedValidationMapper(baseMapper) {

    override fun registerMappings() {
        addMapping(ValidationErrors.empty, R.string.validation_bic_empty)
        // No length limit is set here, only the message for it.
        addMapping(ValidationErrors.maxLength, R.string.validation_bic_maxlength)
    }
}
