/*
 * Forwards every outcome unchanged to a target that is fetched through getCallback on each call,
 * so a subclass can override single outcomes or redirect all of them.
 */
package app.callbacks

import app.errors2.AppError

abstract class DelegatingCallback<T>(private val callback: ResultCallback2<T>) : ResultCallback2<T> {

    override fun onError(appError: AppError) {
        getCallback().onError(appError)
    }

    override fun onCancelled() {
        getCallback().onCancelled()
    }

    protected open fun getCallback(): ResultCallback2<T> {
        return callback
    }

    override fun onSuccess(result: T) {
        getCallback().onSuccess(result)
    }
}
