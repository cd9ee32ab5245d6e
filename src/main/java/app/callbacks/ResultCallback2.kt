/*
 * Receives the outcome of an asynchronous operation: an AppError, a cancellation, or a result of
 * type T.
 */
package app.callbacks

import app.errors2.AppError

interface ResultCallback2<T> {

    fun onError(appError: AppError)

    fun onCancelled()

    fun onSuccess(result: T)
}
