/*
 * Gives the recipient field's empty error its own string resource; the base mapper handed to the
 * superclass defaults to the factory's default mapper.
 */
package app.validation5

import app.validation2.ValidationErrors
import app.validation3.ChainedValidationMapper
import app.validation3.ValidationMapperFactory
import app.validation3.ValidationMessageMapper
import de.prirovik.ihb.mobile.app.R

/**
 * Validator for the "Recipient" (Empfaenger) field.
 */
class RecipientValidator(
    baseMapper: ValidationMessageMapper = ValidationMapperFactory.createDefaultMapper()
) : ChainedValidationMapper(baseMapper) {

    override fun registerMappings() {
        // Only the empty error is mapped here.
        addMapping(ValidationErrors.empty, R.string.validation_empfaenger_empty)
    }
}
