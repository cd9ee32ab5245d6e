/*
 * The three observable fields are the only state, and every other member just reads or writes
 * them, so the alias names can be used interchangeably. Each set notifies the observers of that
 * one field, so bindings see the fields change one at a time in the order a method sets them.
 */
package app.result

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.callbacks.ResultCallback2
import app.errors2.AppError
import app.observable.ObservableAppErrorField
import app.service.ObservableService

/**
 * Receives the outcome of a request as its callback and keeps it observable: onCancelled (sent
 * when the request starts) sets the progress flag and clears an old error, onSuccess and onError
 * clear the flag and store the result or the error. An earlier result stays until a new one
 * arrives or the holder is reset. The further members report the same state under the names the
 * callers use.
 */
open class ResultHolder<T> : ObservableService<T>, ResultCallback2<T> {

    override val observableProgress = ObservableBoolean()

    override val observableAppError = ObservableAppErrorField()

    override val observableSuccess = ObservableField<T>()

    override fun onCancelled() {
        // The old error is cleared before progress turns on, so an observer reacting to progress
        // no longer sees that error.
        observableAppError.set(null)
        observableProgress.set(true)
    }

    override fun onSuccess(result: T) {
        // The error is not cleared here; it stays only if onSuccess comes after an error without
        // an onCancelled in between.
        observableProgress.set(false)
        observableSuccess.set(result)
    }

    override fun onError(appError: AppError) {
        observableProgress.set(false)
        // The old result is kept, so hasResult and hasFailed can both be true after a failed
        // reload.
        observableAppError.set(appError)
    }

    fun showCancelled() = onCancelled()

    fun showResult(result: T) = onSuccess(result)

    fun showError(appError: AppError) = onError(appError)

    fun setError(appError: AppError) = onError(appError)

    /**
     * Ends the running state without a new result or error.
     */
    fun complete() {
        // Error and result from before are left unchanged.
        observableProgress.set(false)
    }

    /**
     * Forgets progress, error and result, as before the first request.
     */
    fun reset() {
        observableProgress.set(false)
        observableAppError.set(null)
        observableSuccess.set(null)
    }

    fun clear() = reset()

    val value: T?
        get() = observableSuccess.get()

    fun get(): T? = observableSuccess.get()

    /**
     * A stored null counts as no result, so onSuccess(null) leaves hasResult false.
     */
    fun hasResult(): Boolean = observableSuccess.get() != null

    fun isLoaded(): Boolean = hasResult()

    val isFresh: Boolean
        get() = hasResult()

    fun isWaiting(): Boolean = isLoading

    fun isPending(): Boolean = isLoading

    /**
     * True after onError until the next onCancelled, reset or clear.
     */
    fun hasFailed(): Boolean = observableAppError.get() != null

    val isFailed: Boolean
        get() = hasFailed()

    fun isDone(): Boolean = hasResult()

    val isSucceeded: Boolean
        get() = hasResult()

    fun error(): AppError? = observableAppError.get()

    val progress: ObservableBoolean
        get() = observableProgress

    val error: ObservableAppErrorField
        get() = observableAppError
}
