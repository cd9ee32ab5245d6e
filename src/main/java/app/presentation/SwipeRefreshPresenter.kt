/*
 * Combines the view flipper states with a SwipeRefreshLayout: swiping calls the subclass's
 * onRefresh, and a loaded result or an error stops the refresh spinner. The hasLoaded flag records
 * whether content has been shown, so later progress does not replace it with the flipper's loading
 * state.
 */
package app.presentation

import android.content.Context
import androidx.annotation.CallSuper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.errorhandling.DefaultErrorActions
import app.errorhandling.ErrorActionList
import app.errors2.AppError
import app.service.ObservableService
import de.prirovik.ihb.bankingapp.core.util.DeviceUtils
import de.prirovik.ihb.bankingapp.core.view.ServiceViewFlipper
import de.prirovik.ihb.mobile.app.R

abstract class SwipeRefreshPresenter<T>(
        context: Context,
        serviceViewFlipper: ServiceViewFlipper,
        observableService: ObservableService<T>,
        errorActionHandler: ErrorActionList,
        private val swipeRefreshLayout: SwipeRefreshLayout): ServiceViewFlipperPresenter<T>(
        serviceViewFlipper, observableService,
        errorActionHandler) {

    constructor(context: Context,
                serviceViewFlipper: ServiceViewFlipper, observableService: ObservableService<T>,
                swipeRefreshLayout: SwipeRefreshLayout) : this(context, serviceViewFlipper, observableService,
            DefaultErrorActions(context), swipeRefreshLayout)

    /**
     * Set by onLoaded and cleared by a non-null error; read only by onProgress.
     */
    private var hasLoaded = false

    init {
        swipeRefreshLayout.setOnRefreshListener { onRefresh() }
        swipeRefreshLayout.setColorSchemeColors(DeviceUtils.getColor(context, R.color.color_accent))
    }

    protected abstract fun onRefresh()

    override fun onError(appError: AppError?) {
        super.onError(appError)
        if (appError != null) {
            hasLoaded = false
            swipeRefreshLayout.isRefreshing = false
        }
    }

    @CallSuper
    public override fun onLoaded(result: T) {
        hasLoaded = true
        swipeRefreshLayout.isRefreshing = false
    }

    override fun onProgress(progress: Boolean) {
        // Example: after a first result, hasLoaded is true, so progress true is passed on as false
        // and the base class leaves the content shown. After an error, progress true with no swipe
        // running shows loading again.
        val isRefreshing = swipeRefreshLayout.isRefreshing || hasLoaded
        if (isRefreshing) {
            super.onProgress(false)
        } else {
            super.onProgress(progress)
        }
    }
}
