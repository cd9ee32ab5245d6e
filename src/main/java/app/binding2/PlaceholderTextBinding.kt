/*
 * Shows an AccountDisplay's title in a TextView. The placeholder handling is inherited from
 * PlaceholderTextViewPresenter; only the value-to-text formatting is defined here.
 */
package app.binding2

import android.widget.TextView
import androidx.databinding.ObservableField
import app.konto.display.AccountDisplay
import app.ui.binding.PlaceholderTextViewPresenter

class PlaceholderTextBinding(
    textView: TextView,
    observableField: ObservableField<AccountDisplay>,
    placeholder: String
) : PlaceholderTextViewPresenter<AccountDisplay>(
    textView,
    observableField,
    placeholder
) {
    override fun formatValue(value: AccountDisplay): String = value.title
}
