/*
 * Validation message mapper that falls back to an optional base mapper whenever its own table
 * yields the unknown message.
 */
package app.validation3

import app.validation2.DescriptionText
import app.validation2.ValidationError
import app.resources.ResourceResolver

abstract class ChainedValidationMapper : ValidationMessageMapper {

    constructor(resourceResolver: ResourceResolver, baseMapper: ValidationMessageMapper?) : super(resourceResolver) {
        this.baseMapper = baseMapper
    }

    constructor(baseMapper: ValidationMessageMapper) : super(baseMapper.resourceResolver) {
        this.baseMapper = baseMapper
    }

    private val baseMapper: ValidationMessageMapper?

    override fun mapError(error: ValidationError): DescriptionText {
        var descriptionText = super.mapError(error)

        // This is an identity check against this mapper's own unknownMessage. An explicit mapping
        // creates a separate DescriptionText, so it never triggers the fallback, even with the
        // same text. The base mapper's answer is returned unchecked.
        if (descriptionText === unknownMessage && baseMapper != null) {
            descriptionText = baseMapper.mapError(error)
        }

        return descriptionText
    }
}
