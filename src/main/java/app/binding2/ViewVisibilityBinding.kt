/*
 * Shows a view while an ObservableField holds a non-null value and sets it to INVISIBLE, which
 * keeps its layout space, while the value is null. onUpdate applies this on each change.
 */
package app.binding2

import android.view.View
import androidx.databinding.ObservableField
import app.presenters.ObservablePresenter
import de.prirovik.ihb.bankingapp.core.view.FloatingLabelTriggerView

class ViewVisibilityBinding<T> : ObservablePresenter<ObservableField<T>> {
    private val view: View

    constructor(observableField: ObservableField<T>, view: View) : super(
        observableField
    ) {
        this.view = view
    }

    /**
     * For a FloatingLabelTriggerView, the view that gets toggled is its eraseIcon.
     */
    constructor(
        observableField: ObservableField<T>,
        floatingLabelTriggerView: FloatingLabelTriggerView
    ) : this(observableField, floatingLabelTriggerView.eraseIcon)

    override fun onUpdate(sender: ObservableField<T>) {
        // Any non-null value, including an empty string, makes the view visible.
        val visibility = if (sender.get() != null) View.VISIBLE else View.INVISIBLE
        this.view.visibility = visibility
    }
}
