/*
 * Hides the soft keyboard for a view, or for an activity's focused view, through the system
 * InputMethodManager.
 */
package de.prirovik.ihb.bankingapp.core.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {
    /**
     * A null view, such as an activity with nothing focused, makes this a no-op.
     */
    fun hideKeyboard(view: View?) {
        if (view != null) {
            val imm = inputMethodManagerOf(view)
            imm.hideSoftInputFromWindow(view.windowToken, 0)

            // Focus is dropped as well, so the view no longer counts as focused.
            view.clearFocus()
        }
    }

    private fun inputMethodManager(context: Context): InputMethodManager {
        return context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    private fun inputMethodManagerOf(view: View): InputMethodManager {
        return inputMethodManager(view.context)
    }

    fun hideKeyboardFor(activity: Activity) {
        return hideKeyboard(activity.currentFocus)
    }
}
