package app.ui.binding

import app.observable.ObservableEntityField
import app.presenters.ObservablePresenter
import app.validation2.ValidationError
import de.prirovik.ihb.bankingapp.core.view.FloatingLabelView

class LabelTextBinding(
    private val floatingLabelView: FloatingLabelView,
    sourceObservable: ObservableEntityField,
    private val targetObservable: ObservableEntityField
) : ObservablePresenter<ObservableEntityField>(sourceObservable, false) {

    private var error: ValidationError? = null

    private fun applyValue(newValue: ValidationError?) {
        if (floatingLabelView.hasFocus() == true) {
            floatingLabelView.clearFocus()
        }
        // Unbinding first keeps the write to the target from feeding back into onUpdate
        // while the new value is applied.
        disconnect()
        // Remembering the applied value lets the identity check below tell the binding's own
        // writes from values set elsewhere.
        error = newValue
        targetObservable.set(newValue)
        connect()
    }

    override fun onUpdate(sender: ObservableEntityField) {
        val newValue = sender.get()
        val targetValue = targetObservable.get()

        // A non-success value placed on the target by other code is never overwritten; only empty,
        // self-written or success values are replaced.
        when {
            // target has no value yet
            targetValue == null -> applyValue(newValue)
            // target still holds the value applied last
            targetValue === error -> applyValue(newValue)
            // target holds a success value
            targetValue.isSuccess() -> applyValue(newValue)
            // otherwise the current target value is kept
            else -> {}
        }
    }
}
