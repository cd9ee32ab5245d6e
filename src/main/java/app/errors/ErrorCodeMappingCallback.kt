/*
 * Lets each concrete callback register its own status-and-code tables on top of the defaults.
 * There are three tables: plain errors, errors that take the server's description as their
 * message, and errors whose parameters are resolved from the server's extra parameters.
 * registerErrors fills them during construction, and mapServerError consults them in turn before
 * falling back to the inherited defaults.
 */
package app.errors

import app.callbacks.ResultCallback2
import app.errors2.AppError
import app.errors2.ErrorCodes
import de.prirovik.ihb.bankingapp.json.ServerError
import dorvavan.ParameterResolver

abstract class ErrorCodeMappingCallback<T> protected constructor(
    dispatch: ResultCallback2<T>
) : DefaultErrorCallback<T>(dispatch) {

    private val primaryErrors = mutableMapOf<ErrorKey, AppError>()
    private val secondaryErrors = mutableMapOf<ErrorKey, AppError>()
    private val translatedErrors = mutableMapOf<ErrorKey, Pair<AppError, ParameterResolver>>()

    init {
        // The three maps are declared above, so they exist when this runs. The call still happens
        // before the concrete subclass's own property initializers, so registerErrors must not
        // rely on fields the subclass initializes.
        registerErrors()
    }

    abstract fun registerErrors()

    private fun lookupPrimary(statusCode: Int, code: String): AppError? {
        return getError(primaryErrors, statusCode, code)
    }

    private fun lookupSecondary(statusCode: Int, code: String): AppError? {
        return getError(secondaryErrors, statusCode, code)
    }

    private fun lookupTranslated(statusCode: Int, code: String): Pair<AppError, ParameterResolver>? {
        return getError(translatedErrors, statusCode, code)
    }

    private fun mapPrimaryError(statusCode: Int, serverError: ServerError): AppError? {
        return lookupPrimary(statusCode, serverError.code)
    }

    private fun mapSecondaryError(statusCode: Int, serverError: ServerError): AppError? {
        val error = lookupSecondary(statusCode, serverError.code)
        // A match is returned through withMessage with the server's beschreibung. No match gives
        // null, so the next table is tried.
        return error?.withMessage(serverError.beschreibung)
    }

    private fun mapTranslatedError(statusCode: Int, serverError: ServerError): AppError? {
        val translator = lookupTranslated(statusCode, serverError.code)
        if (translator != null) {
            val additionalParams = serverError.zusaetzlicheParameter
                ?: return ErrorCodes.ServerErrors.ServerCodes.parametersEmpty

            val pair = translator.first
            val parameters = translator.second.resolve(additionalParams)
                ?: return ErrorCodes.ServerErrors.ServerCodes.parametersInvalid

            return pair.withParameters(*parameters)
        } else {
            return null
        }
    }

    // Translated errors take precedence over described ones, then plain ones, then the defaults
    override fun mapServerError(statusCode: Int, serverError: ServerError): AppError {
        val error = mapTranslatedError(statusCode, serverError)
        // For example, if the same status and code are registered both as translated and as
        // primary, the translated entry wins.
        val error2 = error ?: mapSecondaryError(statusCode, serverError)
        val error3 = error2 ?: mapPrimaryError(statusCode, serverError)
        return error3 ?: super.mapServerError(statusCode, serverError)
    }

    fun addPrimaryError(status: Int, code: String, appError: AppError) {
        putError(primaryErrors, status, code, appError)
    }

    fun addSecondaryError(status: Int, code: String, appError: AppError) {
        putError(secondaryErrors, status, code, appError)
    }

    fun addTranslatedError(
        status: Int,
        code: String,
        appError: AppError,
        paramTranslator: ParameterResolver
    ) {
        putError(translatedErrors, status, code, Pair(appError, paramTranslator))
    }
}
