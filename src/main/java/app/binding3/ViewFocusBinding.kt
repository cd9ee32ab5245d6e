/*
 * Keeps a view's focus and an ObservableBoolean in step both ways. Both listeners are built as
 * property initializers, before init requests or clears focus from the observable's current value.
 * Focus changes write into the observable; observable changes move focus only when the view
 * differs.
 */
package app.binding3

import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import app.presenters.BindingBase
import app.ui.views.addFocusChangeListener
import app.ui.views.removeFocusChangeListener

/**
 * A binding between the focus state of a [View] and an [ObservableBoolean].
 */
class ViewFocusBinding(
    private val view: View,
    private val observableBoolean: ObservableBoolean
) : BindingBase() {

    private val focusListener =
        View.OnFocusChangeListener { _, hasFocus ->
            updateObservable(hasFocus)
        }
    private val changedCallback: Observable.OnPropertyChangedCallback =
        object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                val hasFocus: Boolean = observableBoolean.get()
                // When a focus change wrote the value, the view already matches, so focus is not
                // applied again.
                if (view.isFocused != hasFocus)
                    applyFocus(hasFocus)
            }
        }

    init {
        syncFocus()
    }

    override fun bind() {
        view.addFocusChangeListener(focusListener)
        observableBoolean.addOnPropertyChangedCallback(changedCallback)
    }

    override fun unbind() {
        view.removeFocusChangeListener(focusListener)
        observableBoolean.removeOnPropertyChangedCallback(changedCallback)
    }

    private fun syncFocus() {
        val focus = observableBoolean.get()
        if (focus) {
            // requestFocus can return false, for example on a view that is not focusable; the
            // observable then stays true while the view is unfocused.
            view.requestFocus()
        } else {
            view.clearFocus()
        }
    }

    private fun applyFocus(hasFocus: Boolean) {
        if (hasFocus) view.requestFocus()
        else view.clearFocus()
    }

    private fun updateObservable(focus: Boolean) {
        observableBoolean.set(focus)
    }

}
