/*
 * TAN mapper that overrides the empty, pattern and invalidLength texts. Unlike its siblings it
 * accepts any base mapper, defaulting to the factory's default, so its fallback can be replaced.
 */
package app.validation3

import de.prirovik.ihb.mobile.app.R
import app.validation2.ValidationErrors

class TanValidationMapper : ChainedValidationMapper {

    constructor(baseMapper: ValidationMessageMapper = ValidationMapperFactory.createDefaultMapper()) : super(baseMapper)

    override fun registerMappings() {
        addMapping(ValidationErrors.empty, R.string.validation_tan_empty)
        addMapping(ValidationErrors.pattern, R.string.validation_tan_pattern)
        addMapping(ValidationErrors.invalidLength, R.string.validation_tan_invalidlength)
    }
}
