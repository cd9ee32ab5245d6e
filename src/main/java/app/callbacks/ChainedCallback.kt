/*
 * Adapts a callback for results of type T into one for U when the conversion is itself
 * asynchronous. Errors and cancellations pass straight through. onSuccess hands the T to transform
 * together with a relay that forwards the later U outcome to the wrapped callback.
 */
package app.callbacks

import app.errors2.AppError

abstract class ChainedCallback<T, U>(private val callback: ResultCallback2<U>) : ResultCallback2<T> {

    override fun onError(appError: AppError) {
        callback.onError(appError)
    }

    override fun onCancelled() {
        callback.onCancelled()
    }

    protected abstract fun transform(resultRequest1: T, callbackRequest2: ResultCallback2<U>)

    override fun onSuccess(result: T) {
        transform(result, object : ResultCallback2<U> {
            override fun onError(appError: AppError) {
                callback.onError(appError)
            }

            override fun onCancelled() {
                callback.onCancelled()
            }

            override fun onSuccess(result: U) {
                callback.onSuccess(result)
            }
        })
    }
}
