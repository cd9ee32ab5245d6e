/*
 * Maps app errors to title, reason and suggestion text read through a resource resolver.
 * Subclasses fill the table by calling register inside registerMessages during construction, and
 * unregistered errors get a shared unknown message.
 */
package app.errors3

import app.errors2.AppError
import app.errors2.ErrorInfo
import app.resources.ResourceResolver
import de.prirovik.ihb.mobile.app.R

abstract class ErrorMapper(private val resolver: ResourceResolver) {

    private val messages: MutableMap<AppError, ErrorInfo> = LinkedHashMap()
    val unknownMessage: ErrorInfo =
        createMessage(R.string.error_unknown_title, R.string.error_unknown_reason, R.string.error_unknown_suggestion)

    val resourceResolver: ResourceResolver
        get() = resolver

    /**
     * Runs after messages and unknownMessage are initialized, since Kotlin runs initializers in
     * declaration order; subclass properties are not yet set when registerMessages runs.
     */
    init {
        registerMessages()
    }

    private fun createMessage(titleResId: Int, reasonResId: Int, suggestionResId: Int): ErrorInfo {
        return ErrorInfo(
            resolver.getString(titleResId),
            resolver.getString(reasonResId),
            resolver.getString(suggestionResId)
        )
    }

    open fun resolve(error: AppError): ErrorInfo {
        // Wrapped errors are resolved through their inner error first; a dynamic one keeps title
        // and reason but replaces the suggestion.
        val withSuggestion = error.getDynamicError()
        if (withSuggestion != null) {
            val base = resolve(withSuggestion.error)
            return ErrorInfo(base.title, base.reason, withSuggestion.message)
        }

        val formatted = error.getParameterError()
        if (formatted != null) {
            val base = resolve(formatted.error)
            // Each parameter fills its own placeholder of the reason, in order.
            val formattedReason = String.format(base.reason, *formatted.parameters.toTypedArray())
            return ErrorInfo(base.title, formattedReason, base.suggestion)
        }

        // Misses return the unknownMessage instance itself, which FallbackErrorMapper compares
        // against.
        return messages.getOrDefault(error, unknownMessage)
    }

    protected fun register(erz: AppError, title: Int, reason: Int, suggestion: Int) {
        messages[erz] = createMessage(title, reason, suggestion)
    }

    protected abstract fun registerMessages()
}
