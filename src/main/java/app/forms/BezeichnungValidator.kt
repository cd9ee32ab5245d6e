/*
 * Registers the Bezeichnung message for the empty error on top of the base mapper, which defaults
 * to the factory's default mapper.
 */
package app.forms

import app.validation2.ValidationErrors
import app.validation3.ChainedValidationMapper
import app.validation3.ValidationMapperFactory
import app.validation3.ValidationMessageMapper
import de.prirovik.ihb.mobile.app.R

internal class BezeichnungValidator(
    baseMapper: ValidationMessageMapper = ValidationMapperFactory.createDefaultMapper(),
) : ChainedValidationMapper(baseMapper) {

    override fun registerMappings() {
        addMapping(ValidationErrors.empty, R.string.validation_bezeichnung_empty)
    }
}
