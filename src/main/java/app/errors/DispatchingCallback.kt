/*
 * Adapts a Retrofit callback to a ResultCallback2 by passing successful responses on as results
 * and turning failures into app errors. Failures are split by Retrofit error kind. HTTP errors go
 * to the subclass's mapRetrofitError, network and conversion failures are classified by their
 * cause, and any other kind becomes the unknown error.
 */
package app.errors

import app.callbacks.ResultCallback2
import app.errors2.AppError
import app.errors2.ErrorCodes
import app.logging.LoggerFactory
import app.error.ConnectionException
import de.prirovik.ihb.bankingapp.json.NoContent
import retrofit.Callback
import retrofit.RetrofitError
import retrofit.client.Response
import retrofit.converter.ConversionException
import java.net.UnknownHostException

abstract class DispatchingCallback<T> protected constructor(private val dispatch: ResultCallback2<T>) : Callback<T> {

    init {
        dispatch.onCancelled()
    }

    private fun mapCause(cause: Throwable?): AppError {
        if (cause is ConnectionException) {
            LOG.info("Verbindung konnte nicht aufgebaut werden.")
            return ErrorCodes.NetworkErrors.notConnected
        } else if (cause is UnknownHostException) {
            LOG.info("Hostname konnte nicht aufgelöst werden.")
            return ErrorCodes.NetworkErrors.unknownHost
        } else if (cause is ConversionException) {
            LOG.debug("JSON Response konnte nicht interpretiert werden.", cause)
            return ErrorCodes.NetworkErrors.conversion
        } else {
            LOG.debug("Es ist Fehler in der Client/Server Kommunikation aufgetreten.", cause)
            return ErrorCodes.NetworkErrors.generic
        }
    }

    private fun mapError(retrofitError: RetrofitError): AppError? {
        return when (retrofitError.kind) {
            RetrofitError.Kind.HTTP -> mapRetrofitError(retrofitError)
            // Network and conversion kinds share one path, and mapCause checks only the cause's
            // type. A conversion failure whose cause is not a ConversionException is therefore
            // reported as the generic network error.
            RetrofitError.Kind.NETWORK, RetrofitError.Kind.CONVERSION -> mapCause(retrofitError.cause)
            else -> null
        }
    }

    protected abstract fun mapRetrofitError(retrofitError: RetrofitError): AppError

    override fun failure(error: RetrofitError) {
        val mappedError = mapError(error)
        // mapError returns null only for a kind other than HTTP, NETWORK or CONVERSION, and that
        // case ends as the unknown error.
        val appError = if (mappedError != null) mappedError else ErrorCodes.unknownError
        dispatch.onError(appError)
    }

    override fun success(t: T?, response: Response) {
        // 204 carries no body, so an empty NoContent result is reported instead
        if (response.status == 204) {
            dispatch.onSuccess(NoContent() as T)
        } else if (t != null) {
            dispatch.onSuccess(t)
        } else {
            // A response other than 204 that has a null body is reported as an error, not as a
            // success.
            dispatch.onError(ErrorCodes.ServerErrors.ServerCodes.resourceNotAvailable)
        }
    }

    companion object {

        private val LOG = LoggerFactory.getLogger(DispatchingCallback::class.java)
    }
}
