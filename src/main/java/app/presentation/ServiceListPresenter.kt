/*
 * Adds an empty-list state on top of ServiceViewFlipperPresenter: a loaded result whose
 * isListEmpty is true switches the flipper to its empty view, and any other result goes to
 * onNonEmptyList.
 */
package app.presentation

import android.content.Context
import androidx.annotation.CallSuper
import app.service.ObservableService
import de.prirovik.ihb.bankingapp.core.view.ServiceEmptyViewFlipper
import de.prirovik.ihb.bankingapp.json.interfaces.IsListEmpty

abstract class ServiceListPresenter<T : IsListEmpty>(
    context: Context,
    requestViewFlipper: ServiceEmptyViewFlipper,
    observableService: ObservableService<T>
) : ServiceViewFlipperPresenter<T>(context, requestViewFlipper, observableService) {

    @CallSuper
    override fun onLoaded(result: T) {
        // The base onResult has already called showContent, so showEmpty replaces that state; the
        // cast holds because the constructor takes a ServiceEmptyViewFlipper.
        if (result.isListEmpty()) {
            (serviceViewFlipper as ServiceEmptyViewFlipper).showEmpty()
            onEmptyList(result)
        } else {
            onNonEmptyList(result)
        }
    }

    protected abstract fun onNonEmptyList(result: T)

    protected fun onEmptyList(result: T) = Unit
}
