/*
 * Turns each update of an observed ObservableField into a typed callback: onUpdate reads the
 * field's current value, and dispatchValue routes it to onValue when it is non-null or to
 * onNoValue when it is null.
 */
package app.presentation

import androidx.databinding.ObservableField
import app.presenters.ObservablePresenter

abstract class ObservableFieldPresenter<T>(
        observableField: ObservableField<T>,
        updateOnConnect: Boolean = true) : ObservablePresenter<ObservableField<T>>(observableField, updateOnConnect) {

    override fun onUpdate(sender: ObservableField<T>) = dispatchValue(sender.get())

    protected abstract fun onValue(result: T)

    protected abstract fun onNoValue()

    private fun dispatchValue(result: T?) {
        if (result != null) {
            onValue(result)
        } else {
            onNoValue()
        }
    }
}
