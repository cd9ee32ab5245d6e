package de.prirovik.ihb.bankingapp.core.view

import android.widget.Button
import androidx.core.content.ContextCompat
import de.prirovik.ihb.mobile.app.R

object ButtonStyles {
    /**
     * primary disabled style that is used to indicate why the button is disabled by
     * displaying an 'info'-icon.
     * To display a Toast, a custom click listener is needed.
     * @param button The button to apply the disabled style to
     */
    @JvmStatic
    fun applyDisabledStyle(button: Button) {
        val context = button.context
        button.setBackgroundResource(R.drawable.selector_button_primaryframe_disabled)
        button.setTextColor(ContextCompat.getColor(context, R.color.button_primaryframe_disabled_text))
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_info)
        button.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        // A negative padding as wide as the icon pulls the text back over it, so the label stays
        // centered while the info icon shows at the right.
        button.compoundDrawablePadding = -(drawable!!.intrinsicWidth)
    }

    @JvmStatic
    fun applyPrimaryStyle(button: Button) {
        val context = button.context
        button.setBackgroundResource(R.drawable.selector_button_primary)
        button.setTextColor(ContextCompat.getColor(context, R.color.selector_button_text))
        // Clears any info icon and padding set by applyDisabledStyle, so the two styles can
        // alternate on one button.
        button.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        button.compoundDrawablePadding = 0
    }
}
