/*
 * Converts a successful T into U synchronously through convert before passing it on, while errors
 * and cancellations pass through unchanged; an exception thrown by convert propagates out of
 * onSuccess.
 */
package app.callbacks

import app.errors2.AppError

abstract class TransformingCallback<T, U>(private val callback: ResultCallback2<U>) : ResultCallback2<T> {

    override fun onError(appError: AppError) {
        callback.onError(appError)
    }

    override fun onCancelled() {
        callback.onCancelled()
    }

    protected abstract fun convert(result: T): U

    override fun onSuccess(result: T) {
        val converted = convert(result)
        callback.onSuccess(converted)
    }
}
