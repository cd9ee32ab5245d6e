/*
 * Gives the IBAN field's empty, invalid and maxLength errors their own string resources; the base
 * mapper defaults to the factory's default mapper.
 */
package app.validation5

import app.validation2.ValidationErrors
import app.validation3.ChainedValidationMapper
import app.validation3.ValidationMapperFactory
import app.validation3.ValidationMessageMapper
import de.prirovik.ihb.mobile.app.R

/**
 * Validator for the "IBAN" field.
 */
class IbanValidator(
    baseMapper: ValidationMessageMapper = ValidationMapperFactory.createDefaultMapper()
) : ChainedValidationMapper(baseMapper) {

    override fun registerMappings() {
        addMapping(ValidationErrors.empty, R.string.validation_iban_empty)
        addMapping(ValidationErrors.invalid, R.string.validation_iban_invalid)
        // Only the message for exceeding the length is set here, not the limit itself.
        addMapping(ValidationErrors.maxLength, R.string.validation_iban_maxlength)
    }
}
