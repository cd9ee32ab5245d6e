/*
 * Splits an ObservableService into three observers, one each for progress, app error and success
 * value, and forwards each update to the matching abstract callback with the field's current
 * value, null included. All three observers are built when the handler is constructed, with the
 * same updateOnConnect flag. They are inner classes so they can call the outer handler's
 * callbacks. start and stop delegate to onStart and onStop, which connect and disconnect the
 * observers in the fixed order progress, error, result.
 */
package app.presentation

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.errors2.AppError
import app.observable.ObservableAppErrorField
import app.presenters.BindingBase
import app.presenters.ObservablePresenter
import app.service.ObservableService

/**
 * Presents state changes from Observables such as progress, error and result
 */
abstract class ObservableStateHandler<T>(observableService: ObservableService<T>,
                                         updateOnConnect : Boolean) : BindingBase() {

    /**
     * These initializers run during construction and create inner instances bound to this handler;
     * they are public so subclasses such as ObservableVisibilityPresenter can read each observer's
     * observable.
     */
    val progressObserver = ProgressObserver(observableService.observableProgress, updateOnConnect)
    val appErrorObserver = AppErrorObserver(observableService.observableAppError, updateOnConnect)
    val resultObserver = ResultObserver(observableService.observableSuccess, updateOnConnect)

    inner class ProgressObserver(observableField: ObservableBoolean,
                                 updateOnConnect: Boolean) :
            ObservablePresenter<ObservableBoolean>(observableField, updateOnConnect) {

        override fun onUpdate(sender: ObservableBoolean) =
                onProgress(sender.get())
    }

    inner class AppErrorObserver(observableField: ObservableAppErrorField,
                                 updateOnConnect: Boolean) :
            ObservablePresenter<ObservableAppErrorField>(observableField, updateOnConnect) {

        override fun onUpdate(sender: ObservableAppErrorField) =
                onError(sender.get())
    }

    inner class ResultObserver(observableField: ObservableField<T>,
                               updateOnConnect: Boolean) :
            ObservablePresenter<ObservableField<T>>(observableField, updateOnConnect) {

        override fun onUpdate(sender: ObservableField<T>) =
                onResult(sender.get())
    }

    protected abstract fun onProgress(progress: Boolean)

    protected abstract fun onError(appError: AppError?)

    /**
     * Unlike ObservableRequestPresenter, a null result is passed through here, leaving empty
     * handling to the subclass.
     */
    protected abstract fun onResult(result: T?)

    /**
     * Connecting the handler (its registration, or its composite) connects the observers too, in
     * the order the presenters were added; onStart connects them again after a stop.
     */
    override fun start() = onStart()

    override fun stop() = onStop()

    override fun onStart() {
        progressObserver.connect()
        appErrorObserver.connect()
        resultObserver.connect()
    }

    override fun onStop() {
        progressObserver.disconnect()
        appErrorObserver.disconnect()
        resultObserver.disconnect()
    }
}
