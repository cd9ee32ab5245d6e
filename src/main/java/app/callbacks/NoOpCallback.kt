/*
 * Discards every outcome, for callers that must pass a callback but need no result.
 */
package app.callbacks

import app.errors2.AppError

class NoOpCallback<T> : ResultCallback2<T> {

    override fun onError(appError: AppError) {
    }

    override fun onCancelled() {
    }

    override fun onSuccess(result: T) {
    }
}
