package app.forms

import app.validation2.ValidationErrors
import app.validation3.ChainedValidationMapper
import app.validation3.ValidationMapperFactory
import app.validation3.ValidationMessageMapper
import de.prirovik.ihb.mobile.app.R

/**
 * Lanbevo messages, covering both the unequal and the equal result so the same mapper
 * serves confirmation and must-differ checks.
 */
internal class LanbevoValidator(
    baseMapper: ValidationMessageMapper = ValidationMapperFactory.createDefaultMapper(),
) : ChainedValidationMapper(baseMapper) {

    override fun registerMappings() {
        val errors = ValidationErrors
        addMapping(errors.empty, R.string.validation_lanbevo_empty)
        addMapping(errors.minLength, R.string.validation_lanbevo_minlength)
        addMapping(errors.unequal, R.string.validation_lanbevo_unequal)
        addMapping(errors.equal, R.string.validation_lanbevo_equal)
    }
}
