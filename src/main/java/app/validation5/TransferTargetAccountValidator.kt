/*
 * Maps the target account field's empty and invalid errors to a string resource; the base mapper
 * defaults to the factory's default mapper.
 */
package app.validation5

import app.validation2.ValidationErrors
import app.validation3.ChainedValidationMapper
import app.validation3.ValidationMapperFactory
import app.validation3.ValidationMessageMapper
import de.prirovik.ihb.mobile.app.R

/**
 * Validator for the "Umbuchungszielkonto" (book transfer target account) field.
 */
class TransferTargetAccountValidator(
    baseMapper: ValidationMessageMapper = ValidationMapperFactory.createDefaultMapper()
) : ChainedValidationMapper(baseMapper) {

    override fun registerMappings() {
        // Both keys share one resource, so empty and invalid input show the same message.
        addMapping(ValidationErrors.empty, R.string.validation_empfaenger_invalid_umbuchungzielkonto)
        addMapping(ValidationErrors.invalid, R.string.validation_empfaenger_invalid_umbuchungzielkonto)
    }
}
