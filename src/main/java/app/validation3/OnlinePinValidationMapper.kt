/*
 * Online-PIN mapper with its own texts for empty, pattern, invalidLength and unequal. Anything
 * else, such as minLength, falls back to a default mapper created per instance.
 */
package app.validation3

import de.prirovik.ihb.mobile.app.R
import app.validation2.ValidationErrors

class OnlinePinValidationMapper : ChainedValidationMapper(ValidationMapperFactory.createDefaultMapper()) {

    override fun registerMappings() {
        addMapping(ValidationErrors.empty, R.string.validation_onlinepin_empty)
        addMapping(ValidationErrors.pattern, R.string.validation_onlinepin_pattern)
        addMapping(ValidationErrors.invalidLength, R.string.validation_onlinepin_invalidlength)
        addMapping(ValidationErrors.unequal, R.string.validation_onlinepin_unequal)
    }
}
