/*
 * Ties a presenter to a BaseObservable by registering itself as the property callback on connect
 * and removing itself on disconnect. Any property change, whatever its propertyId, triggers a full
 * onUpdate. With updateOnConnect true, the update also runs at connect so the view shows the
 * current state.
 */
package app.presenters

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import de.prirovik.ihb.bankingapp.core.databinding.fragment.FragmentCallback

abstract class ObservablePresenter<T : BaseObservable> protected constructor(
    private val observable: T,
    private val updateOnConnect: Boolean = true
) : Observable.OnPropertyChangedCallback(), FragmentCallback {

    override fun connect() {
        observable.addOnPropertyChangedCallback(this)

        if (updateOnConnect) {
            notifyUpdate()
        }
    }

    override fun disconnect() {
        observable.removeOnPropertyChangedCallback(this)
    }

    fun getObservable(): T {
        return observable
    }

    abstract fun onUpdate(sender: T)

    fun notifyUpdate() {
        onUpdate(observable)
    }

    /**
     * The lifecycle hooks are empty, so subclasses override only the ones they need.
     */
    override fun onCreate() {

    }

    override fun onStart() {

    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun onStop() {

    }

    override fun onDestroy() {

    }

    override fun onDestroyView() {

    }

    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        notifyUpdate()
    }
}
