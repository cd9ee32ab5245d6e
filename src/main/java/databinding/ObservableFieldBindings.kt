/*
 * Adds observeField, which returns an ObservablePresenter whose onUpdate hands the field's current
 * value to onChange, skipping the call when the value is null.
 */
package databinding

import androidx.databinding.ObservableField
import app.presenters.ObservablePresenter

fun <T> ObservableField<T>.observeField(onChange: (T) -> Unit) =
    object: ObservablePresenter<ObservableField<T>>(this) {
        override fun onUpdate(sender: ObservableField<T>) {
            sender.get()?.let(onChange)
        }
    }
