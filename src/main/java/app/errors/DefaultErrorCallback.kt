/*
 * Supplies the fallback translation from an HTTP status plus a server error code to an app error.
 * A fixed table is filled once at construction. mapServerError looks up the exact status and code
 * pair and answers with the generic server error when nothing matches, so subclasses can place
 * their own tables in front of it.
 */
package app.errors

import app.callbacks.ResultCallback2
import app.errors2.AppError
import app.errors2.ErrorCodes
import de.prirovik.ihb.bankingapp.json.ServerError
import java.net.HttpURLConnection.HTTP_BAD_METHOD
import java.net.HttpURLConnection.HTTP_BAD_REQUEST
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.net.HttpURLConnection.HTTP_INTERNAL_ERROR
import java.net.HttpURLConnection.HTTP_NOT_ACCEPTABLE
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import java.net.HttpURLConnection.HTTP_UNSUPPORTED_TYPE

open class DefaultErrorCallback<T>(dispatch: ResultCallback2<T>) : MappedErrorCallback<T>(
    dispatch
) {

    /**
     * Entries are keyed by status and code together, so the same code can map to different errors
     * under different statuses.
     */
    private val defaultErrors = mutableMapOf<ErrorKey, AppError>()

    init {
        val serverCodes = ErrorCodes.ServerErrors.ServerCodes
        // A later put for an identical status and code overwrites the earlier entry.
        addDefaultError(HTTP_BAD_REQUEST, "BAD_REQUEST", serverCodes.badRequest)
        addDefaultError(HTTP_BAD_REQUEST, "NICHT_ZULAESSIG_FUER_ERSTEINSTIEG",
            serverCodes.nichtZulaessigFuerErsteinstieg)
        addDefaultError(HTTP_BAD_REQUEST, "KEIN_ERSTEINSTIEG", serverCodes.keinErsteinstieg)
        addDefaultError(HTTP_UNAUTHORIZED, "UNAUTHORIZED", serverCodes.unauthorized)
        addDefaultError(HTTP_FORBIDDEN, "LOGOUT", serverCodes.logoutOperationNotAllowed)
        addDefaultError(HTTP_NOT_FOUND, "NOT_FOUND", serverCodes.resourceNotFound)
        addDefaultError(HTTP_BAD_METHOD, "METHOD_NOT_ALLOWED", serverCodes.methodNotAllowed)
        addDefaultError(HTTP_NOT_ACCEPTABLE, "NOT_ACCEPTABLE", serverCodes.contentNotAcceptable)
        addDefaultError(HTTP_UNSUPPORTED_TYPE, "UNSUPPORTED_MEDIA_TYPE",
            serverCodes.unsupportedMediaType)
        addDefaultError(HTTP_INTERNAL_ERROR, "INTERNAL_SERVER_ERROR", serverCodes.internalError)
        // This entry maps to a different error from the 403 LOGOUT entry above, because the key
        // includes the status.
        addDefaultError(HTTP_INTERNAL_ERROR, "LOGOUT", serverCodes.logoutSessionTerminated)
        addDefaultError(503, "ENDPOINT_DEAKTIVIERT", serverCodes.endpointDeactivated)
    }

    private fun addDefaultError(statusCode: Int, code: String, error: AppError) {
        putError(defaultErrors, statusCode, code, error)
    }

    private fun findDefaultError(statusCode: Int, code: String): AppError? {
        return getError(defaultErrors, statusCode, code)
    }

    protected override fun mapServerError(statusCode: Int, serverError: ServerError): AppError {
        // For example, status 404 with code NOT_FOUND gives resourceNotFound, while 404 with
        // BAD_REQUEST finds no entry and falls back to generic.
        return findDefaultError(statusCode, serverError.code) ?: ErrorCodes.ServerErrors.ServerCodes.generic
    }
}
