package app.ui.binding

import android.widget.TextView
import androidx.databinding.ObservableField
import app.enums.EnumResourceTranslator

/**
 * presenter with a custom translation strategy in case of an enum translation
 * how to display an enum as string
 */
class EnumTextViewPresenter<T : Enum<T>>(
    textView: TextView,
    observableField: ObservableField<T>,
    private val translator: EnumResourceTranslator<T>,
    private val translateNullValue: String = ""
) : TextViewPresenter<T>(textView, observableField) {

    /**
     * A null value shows translateNullValue, empty by default, and is never passed to the
     * translator.
     */
    override fun toDisplayText(value: T?): String {
        return value?.let {
            translator.translateToString(it)
        } ?: translateNullValue
    }
}
