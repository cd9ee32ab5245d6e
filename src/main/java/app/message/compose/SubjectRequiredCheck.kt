/*
 * Adds one mapping to the default validation mapper chain, so any errors it does not map fall
 * through to the default mapper.
 */
package app.message.compose

import app.validation2.ValidationErrors
import app.validation3.ChainedValidationMapper
import app.validation3.ValidationMapperFactory
import de.prirovik.ihb.mobile.app.R

/**
 * Maps the empty-subject validation error to its message.
 */
class SubjectRequiredCheck : ChainedValidationMapper(ValidationMapperFactory.createDefaultMapper()) {
    override fun registerMappings() {
        addMapping(ValidationErrors.empty, R.string.validation_thema_empty)
    }
}
