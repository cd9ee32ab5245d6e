/*
 * Maps the amount field's empty, invalid and pattern errors to field-specific string resources;
 * the base mapper defaults to the factory's default mapper.
 */
package app.validation5

import app.validation2.ValidationErrors
import app.validation3.ChainedValidationMapper
import app.validation3.ValidationMapperFactory
import app.validation3.ValidationMessageMapper
import de.prirovik.ihb.mobile.app.R

/**
 * Validator for the "Betrag" (amount) field.
 */
class AmountValidator(
    baseMapper: ValidationMessageMapper = ValidationMapperFactory.createDefaultMapper()
) : ChainedValidationMapper(baseMapper) {

    override fun registerMappings() {
        // Each call pairs one error key with one message resource.
        addMapping(ValidationErrors.empty, R.string.validation_betrag_empty)
        addMapping(ValidationErrors.invalid, R.string.validation_betrag_invalid)
        addMapping(ValidationErrors.pattern, R.string.validation_betrag_pattern)
    }
}
