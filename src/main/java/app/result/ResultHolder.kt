package app.result

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.callbacks.ResultCallback2
import app.errors2.AppError
import app.observable.ObservableAppErrorField
import app.service.ObservableService

/**
 * Receives the outcome of a request as its callback and keeps it observable: onCancelled (sent
 * when the request starts) sets the progress flag, onSuccess and onError clear it and store the
 * result or the error.
 */
open class ResultHolder<T> : ObservableService<T>, ResultCallback2<T> {

    override val observableProgress = ObservableBoolean()

    override val observableAppError = ObservableAppErrorField()

    override val observableSuccess = ObservableField<T>()

    override fun onCancelled() {
        observableAppError.set(null)
        observableProgress.set(true)
    }

    override fun onSuccess(result: T) {
        observableProgress.set(false)
        observableSuccess.set(result)
    }

    override fun onError(appError: AppError) {
        observableProgress.set(false)
        observableAppError.set(appError)
    }
}
