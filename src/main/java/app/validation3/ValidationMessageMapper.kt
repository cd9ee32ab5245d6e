/*
 * Turns ValidationError values into DescriptionText through a table that subclasses fill while
 * this base class is constructed. Errors with no entry fall back to one shared unknown message.
 */
package app.validation3

import de.prirovik.ihb.mobile.app.R
import datetime.GermanTime
import app.validation2.DescriptionText
import app.validation2.ValidationError
import app.resources.ResourceResolver
import java.util.LinkedHashMap

abstract class ValidationMessageMapper(val resourceResolver: ResourceResolver) {

    val unknownMessage: DescriptionText

    private val messages: MutableMap<ValidationError, DescriptionText>

    /**
     * messages and unknownMessage must be set before registerMappings runs. That call happens
     * while subclass fields are still unset, so overrides may rely only on addMapping.
     */
    init {
        messages = LinkedHashMap()
        unknownMessage = createMessage(R.string.validation_unknown)

        registerMappings()
    }

    protected abstract fun registerMappings()

    open fun mapError(error: ValidationError): DescriptionText {
        return if (error.hasParameterError()) {
            val parameterError = error.getParameterError()!!

            // This call is virtual, so a chained subclass applies its fallback to the inner error.
            // The resulting text then serves as a format string filled with params in the German
            // locale.
            val baseDescriptionText = mapError(parameterError.error)
            val description = baseDescriptionText.description.format(GermanTime.germanLocale(), *parameterError.params.toTypedArray())

            DescriptionText(description)
        } else {
            messages[error] ?: unknownMessage
        }
    }

    private fun createMessage(descriptionRes: Int): DescriptionText {
        return DescriptionText(resourceResolver.getString(descriptionRes))
    }

    protected fun addMapping(error: ValidationError, descriptionRes: Int) {
        messages[error] = createMessage(descriptionRes)
    }
}
