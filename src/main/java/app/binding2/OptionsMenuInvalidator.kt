/*
 * Invalidates a FragmentActivity's options menu whenever a watched observable changes, so the menu
 * is rebuilt from the current state. It accepts either a BaseObservable or an ObservableService,
 * in which case the service's observable is watched.
 */
package app.binding2

import androidx.databinding.BaseObservable
import androidx.fragment.app.FragmentActivity
import app.presenters.ObservablePresenter
import app.service.ObservableService

class OptionsMenuInvalidator : ObservablePresenter<BaseObservable> {
    private val activity: FragmentActivity

    constructor(activity: FragmentActivity, observableService: ObservableService<*>) : this(
        activity,
        observableService.observable
    )

    constructor(activity: FragmentActivity, observableField: BaseObservable) : super(
        observableField
    ) {
        this.activity = activity
    }

    override fun onUpdate(sender: BaseObservable) = activity.invalidateOptionsMenu()
}
