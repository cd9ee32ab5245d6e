/*
 * Handles HTTP failures by reading the response body as a ServerError and passing it, together
 * with the status code, to the subclass's mapServerError.
 */
package app.errors

import app.callbacks.ResultCallback2
import app.errors2.AppError
import app.errors2.ErrorCodes
import de.prirovik.ihb.bankingapp.json.ServerError
import retrofit.RetrofitError

abstract class ServerErrorCallback<T> protected constructor(dispatch: ResultCallback2<T>) : DispatchingCallback<T>(dispatch) {

    protected override fun mapRetrofitError(retrofitError: RetrofitError): AppError {
        try {
            val serverErrorBody = retrofitError.getBodyAs(ServerError::class.java) as ServerError
            val statusCode = retrofitError.response.status
            return mapServerError(statusCode, serverErrorBody)
        } catch (e: RuntimeException) {
            return ErrorCodes.ServerErrors.ServerCodes.unreachable
        }

    }

    protected abstract fun mapServerError(statusCode: Int, serverError: ServerError): AppError
}
