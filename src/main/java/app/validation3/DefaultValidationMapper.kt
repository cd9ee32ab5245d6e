/*
 * Base mapper that gives each generic ValidationErrors value its general-purpose string. The
 * field-specific mappers chain to it for every error they do not map themselves.
 */
package app.validation3

import de.prirovik.ihb.mobile.app.R
import app.validation2.ValidationErrors
import app.resources.ResourceResolver

class DefaultValidationMapper(resourceResolver: ResourceResolver) : ValidationMessageMapper(resourceResolver) {

    /**
     * Runs inside the ValidationMessageMapper constructor. unknown gets the same text as the
     * fallback but as its own instance. Any error not listed here, such as a custom
     * ValidationError, returns unknownMessage.
     */
    override fun registerMappings() {
        addMapping(ValidationErrors.success, R.string.validation_success)
        addMapping(ValidationErrors.unknown, R.string.validation_unknown)
        addMapping(ValidationErrors.invalid, R.string.validation_invalid)
        addMapping(ValidationErrors.unequal, R.string.validation_unequal)
        addMapping(ValidationErrors.equal, R.string.validation_equal)
        addMapping(ValidationErrors.empty, R.string.validation_empty)
        addMapping(ValidationErrors.minLength, R.string.validation_minlength)
        addMapping(ValidationErrors.maxLength, R.string.validation_maxlength)
        addMapping(ValidationErrors.invalidLength, R.string.validation_invalidlength)
        addMapping(ValidationErrors.illegalCharacters, R.string.validation_illegalcharacters)
        addMapping(ValidationErrors.pattern, R.string.validation_pattern)
    }
}
