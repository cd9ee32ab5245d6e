/*
 * Adds observeBoolean, which returns an ObservablePresenter whose onUpdate hands the sender's
 * current boolean to onChange.
 */
package databinding

import androidx.databinding.ObservableBoolean
import app.presenters.ObservablePresenter

fun ObservableBoolean.observeBoolean(onChange: (Boolean) -> Unit) =
    object: ObservablePresenter<ObservableBoolean>(this) {
        override fun onUpdate(sender: ObservableBoolean) {
            onChange(sender.get())
        }
    }
