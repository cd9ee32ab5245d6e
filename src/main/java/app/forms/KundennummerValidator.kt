/*
 * Registers Kundennummer messages for the empty, pattern and maxLength errors on top of the base
 * mapper, which defaults to the factory's default mapper. These three errors match the three
 * checks in KundennummerForm.
 */
package app.forms

import app.validation2.ValidationErrors
import app.validation3.ChainedValidationMapper
import app.validation3.ValidationMapperFactory
import app.validation3.ValidationMessageMapper
import de.prirovik.ihb.mobile.app.R

internal class KundennummerValidator(
    baseMapper: ValidationMessageMapper = ValidationMapperFactory.createDefaultMapper(),
) : ChainedValidationMapper(baseMapper) {

    override fun registerMappings() {
        val errors = ValidationErrors
        addMapping(errors.empty, R.string.validation_kundennummer_empty)
        addMapping(errors.pattern, R.string.validation_kundennummer_pattern)
        addMapping(errors.maxLength, R.string.validation_kundennummer_maxlength)
    }
}
