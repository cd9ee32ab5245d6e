/*
 * Mirrors an ObservableBoolean onto a view's enabled flag in one direction only, since the view
 * itself is never listened to. The constructor copies the current value, and bind and unbind add
 * and remove the change callback.
 */
package app.binding3

import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import app.presenters.BindingBase

class ViewEnabledBinding(
    val view: View,
    val observableBoolean: ObservableBoolean
) : BindingBase() {

    private lateinit var changedCallback: Observable.OnPropertyChangedCallback

    init {
        initCallback()
        syncEnabled()
    }

    override fun bind() {
        observableBoolean.addOnPropertyChangedCallback(changedCallback)
    }

    override fun unbind() {
        observableBoolean.removeOnPropertyChangedCallback(changedCallback)
    }

    private fun initCallback() {
        changedCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                val checked = observableBoolean.get()
                // Leaves the view untouched when it already matches.
                if (view.isEnabled != checked)
                    view.isEnabled = checked
            }
        }
    }

    private fun syncEnabled() {
        view.isEnabled = observableBoolean.get()
    }

}
