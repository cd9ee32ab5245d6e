/*
 * Maps each state callback to a visibility decision on that observer's own observable: a true
 * progress flag, a non-null error or a non-null result calls the subclass's show, and the opposite
 * case calls hide. The handler is built with updateOnConnect set to true.
 */
package app.presentation

import androidx.databinding.BaseObservable
import app.errors2.AppError
import app.service.ObservableService

/**
 * Presents visibility changes from Observables such as progress, error and result
 */
abstract class ObservableVisibilityPresenter<T>(observableService: ObservableService<T>) : ObservableStateHandler<T>(observableService, true) {

    override fun onProgress(progress: Boolean) {
        val progressObservable = progressObserver.getObservable()

        if (progress) {
            show(progressObservable)
        } else {
            hide(progressObservable)
        }
    }

    override fun onError(appError: AppError?) {
        val errorObservable = appErrorObserver.getObservable()

        if (appError != null) {
            show(errorObservable)
        } else {
            hide(errorObservable)
        }
    }

    override fun onResult(result: T?) {
        // Typed as BaseObservable so it matches the parameter of show and hide.
        val resultObservable : BaseObservable = resultObserver.getObservable()

        if (result != null) {
            show(resultObservable)
        } else {
            hide(resultObservable)
        }
    }

    protected abstract fun show(observable: BaseObservable)

    protected fun hide(observable: BaseObservable): Unit {}
}
