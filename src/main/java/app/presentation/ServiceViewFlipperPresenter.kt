package app.presentation

import android.content.Context
import androidx.annotation.CallSuper
import app.errorhandling.DefaultErrorActions
import app.errorhandling.ErrorActionList
import app.errors2.AppError
import app.service.ObservableService
import de.prirovik.ihb.bankingapp.core.view.ServiceViewFlipper

/**
 * [ObservableStateHandler] for [ServiceViewFlipper] [View]s
 */
abstract class ServiceViewFlipperPresenter<T>(
    protected val serviceViewFlipper: ServiceViewFlipper,
    observableService: ObservableService<T>,
    private val errorActionHandler: ErrorActionList
) : ObservableStateHandler<T>(observableService, true) {

    /**
     * Uses DefaultErrorActions built from the context when no error action list is given.
     */
    constructor(
        context: Context,
        serviceViewFlipper: ServiceViewFlipper,
        observableService: ObservableService<T>
    ) : this(
        serviceViewFlipper,
        observableService,
        DefaultErrorActions(context)
    )

    /**
     * Sets the the error state in the view flipper and performs additional error handling
     * which is described in [errorActionHandler]
     */
    @CallSuper
    override fun onError(appError: AppError?) {
        // A null error means the error was cleared; the flipper is left in its current state.
        if (appError != null) {
            serviceViewFlipper.showError(appError)
            // Runs after the error view is shown, so extra actions happen on top of the visible
            // error state.
            errorActionHandler.handle(appError)
        }
    }

    /**
     * Sets the the loading state in the view flipper.
     */
    override fun onProgress(progress: Boolean) {
        // Progress ending does not leave the loading state; the result or error handler switches
        // the view.
        if (progress) {
            serviceViewFlipper.showLoading()
        }
    }

    /**
     * Sets the the content state in the view flipper and calls [onLoaded] on the result
     */
    @CallSuper
    override fun onResult(result: T?) {
        // A null result does not change the flipper, so the loading view can remain showing.
        if (result != null) {
            serviceViewFlipper.showContent()
            onLoaded(result)
        } else {
            onEmptyResult()
        }
    }

    protected abstract fun onLoaded(result: T)

    protected open fun onEmptyResult() = Unit
}
