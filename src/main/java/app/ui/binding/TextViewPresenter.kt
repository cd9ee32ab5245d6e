package app.ui.binding

import android.widget.TextView
import androidx.databinding.ObservableField
import app.presenters.ObservablePresenter

/**
 * @see androidx.databinding.Observable(OnPropertyChangedCallback)
 * sets the text of a TextView depending on the value of an ObservableField
 */
abstract class TextViewPresenter<T>(
	private val textView: TextView,
	observableField: ObservableField<T>
) : ObservablePresenter<ObservableField<T>>(
	observableField,
	true
) {

	// make it public
	public override fun onUpdate(sender: ObservableField<T>) {
		// Shares the path of the initial update, so the view always shows toDisplayText of the
		// current value.
		updateFromObservable() // update view directly from observable
	}

	//region business
	private fun updateFromObservable() {
		applyValue(getObservable().get())
	}

	private fun setDisplayText(text: String) {
		// Sets the text on every update, with no equality check.
		textView.text = text
	}

	private fun applyValue(value: T?) {
		setDisplayText(toDisplayText(value))
	}
	//endregion

	protected abstract fun toDisplayText(value: T?): String
}
