/*
 * Subject mapper that overrides only the empty text; every other error resolves through the
 * default mapper.
 */
package app.validation3

import de.prirovik.ihb.mobile.app.R
import app.validation2.ValidationErrors

class SubjectValidationMapper : ChainedValidationMapper(ValidationMapperFactory.createDefaultMapper()) {

    override fun registerMappings() {
        addMapping(ValidationErrors.empty, R.string.validation_thema_empty)
    }
}
