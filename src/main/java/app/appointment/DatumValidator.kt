/*
 * Registers the date-selection message for the invalid error on top of the base mapper passed in,
 * which defaults to the factory's default mapper.
 */
package app.appointment

import app.validation2.ValidationErrors
import app.validation3.ChainedValidationMapper
import app.validation3.ValidationMapperFactory
import app.validation3.ValidationMessageMapper
import de.prirovik.ihb.mobile.app.R

internal class DatumValidator(
    baseMapper: ValidationMessageMapper = ValidationMapperFactory.createDefaultMapper(),
) : ChainedValidationMapper(baseMapper) {

    override fun registerMappings() {
        addMapping(ValidationErrors.invalid, R.string.validation_datumauswahl_invalid)
    }
}
