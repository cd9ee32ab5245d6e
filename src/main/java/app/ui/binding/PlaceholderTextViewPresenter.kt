package app.ui.binding

import android.widget.TextView
import androidx.databinding.ObservableField

/**
 * presenter that shows a placeholder string when the observableField has no value
 * or the value is formatted to null
 */
abstract class PlaceholderTextViewPresenter<T>(
	textView: TextView,
	observableField: ObservableField<T>,
	private val placeholder: String
)  :
	TextViewPresenter<T>(
	textView,
	observableField) {

	override fun toDisplayText(value: T?): String {
		// Null skips formatValue, and a null result also shows the placeholder, so "" is displayed
		// as-is rather than replaced.
		return (if (value == null) null else formatValue(value)) ?: placeholder
	}

	protected abstract fun formatValue(value: T): String?
}
