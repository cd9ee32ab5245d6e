/*
 * Overrides only the empty-input text for messages; all other errors go to the default mapper.
 */
package app.validation3

import de.prirovik.ihb.mobile.app.R
import app.validation2.ValidationErrors

class MessageValidationMapper : ChainedValidationMapper(ValidationMapperFactory.createDefaultMapper()) {

    override fun registerMappings() {
        addMapping(ValidationErrors.empty, R.string.validation_nachricht_empty)
    }
}
