/*
 * Phone-number mapper that replaces the empty, pattern and maxLength texts. All other errors
 * resolve through a default mapper that each instance creates anew.
 */
package app.validation3

import de.prirovik.ihb.mobile.app.R
import app.validation2.ValidationErrors

class PhoneNumberValidationMapper : ChainedValidationMapper(ValidationMapperFactory.createDefaultMapper()) {

    override fun registerMappings() {
        addMapping(ValidationErrors.empty, R.string.validation_telefonnummer_empty)
        addMapping(ValidationErrors.pattern, R.string.validation_telefonnummer_invalid)
        addMapping(ValidationErrors.maxLength, R.string.validation_telefonnummer_maxlength)
    }
}
