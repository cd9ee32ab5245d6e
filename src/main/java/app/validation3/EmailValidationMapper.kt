/*
 * Email mapper that overrides the empty, pattern and maxLength texts. Every other error falls back
 * to a default mapper created through ValidationMapperFactory.
 */
package app.validation3

import de.prirovik.ihb.mobile.app.R
import app.validation2.ValidationErrors

class EmailValidationMapper : ChainedValidationMapper(ValidationMapperFactory.createDefaultMapper()) {

    override fun registerMappings() {
        addMapping(ValidationErrors.empty, R.string.validation_email_empty)
        addMapping(ValidationErrors.pattern, R.string.validation_email_invalid)
        addMapping(ValidationErrors.maxLength, R.string.validation_email_maxlength)
    }
}
