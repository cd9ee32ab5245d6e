/*
 * Drives a View's visibility from an ObservableBoolean: visible when the boolean is true,
 * otherwise the given hidden mode. The visibility is applied once at construction and again on
 * each property change while bound.
 */
package app.binding3

import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import app.presenters.BindingBase

class ViewVisibilityBinding(private val view: View, private val observableBoolean: ObservableBoolean, private var invisibilityMode: Int = View.GONE) : BindingBase() {

    private lateinit var changedCallback: Observable.OnPropertyChangedCallback

    init {
        observe()
        updateVisibility()
    }

    private fun observe() {
        changedCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                updateVisibility()
            }
        }
    }

    override fun onBind() {
        observableBoolean.addOnPropertyChangedCallback(changedCallback)
    }

    override fun onUnbind() {
        observableBoolean.removeOnPropertyChangedCallback(changedCallback)
    }

    private fun updateVisibility() {
        // With the default mode, false gives View.GONE; passing View.INVISIBLE hides the view but
        // keeps its layout space.
        val visibility = if (observableBoolean.get()) View.VISIBLE else invisibilityMode
        view.visibility = visibility
    }

}
