/*
 * Keeps an Enableable view's enabled state and an ObservableBoolean in step in both directions.
 * Construction builds both listeners and copies the boolean into the view. onBind then registers
 * the view listener and the property callback, and onUnbind removes them, so changes flow only
 * while the binding is bound.
 */
package app.binding3

import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import app.presenters.BindingBase
import app.ui.dialog.EnableChangeListener
import app.ui.dialog.Enableable

class ViewEnabledBinding2(val view: Enableable, val observableBoolean: ObservableBoolean) : BindingBase() {

    private lateinit var changedCallback: Observable.OnPropertyChangedCallback
    private lateinit var enabledListener: EnableChangeListener

    init {
        createListeners()
        // Runs before onBind registers the view listener, so this first copy into the view does
        // not write back into the boolean.
        syncEnabled()
    }

    private fun createListeners() {
        enabledListener = object : EnableChangeListener {
            override fun onEnabledChanged(v: View, enabled: Boolean) {
                observableBoolean.set(enabled)
            }
        }
        changedCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                val enabled = observableBoolean.get()
                // Skips the call when the view already matches, for example after the view itself
                // reported the change that set the boolean.
                if (view.isEnabled() != enabled) {
                    view.setEnabled(enabled)
                }
            }
        }
    }

    override fun onBind() {
        view.setOnEnabledChangeListener(enabledListener)
        observableBoolean.addOnPropertyChangedCallback(changedCallback)
    }

    override fun onUnbind() {
        view.setOnEnabledChangeListener(null)
        observableBoolean.removeOnPropertyChangedCallback(changedCallback)
    }

    private fun syncEnabled() {
        view.setEnabled(observableBoolean.get())
    }

}
