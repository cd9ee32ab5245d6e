/*
 * Fans one focus-change callback out to several listeners, so a view can have more than one;
 * ViewUtils installs and removes it.
 */
package app.ui.views

import android.view.View

internal class FocusChangeMultiplexer(
    val isAutoAttached: Boolean = false
) : View.OnFocusChangeListener {
    private val listeners = ArrayList<View.OnFocusChangeListener>()

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Iterates over a copy so that listeners can add or remove themselves during dispatch.
        for (listener in ArrayList(listeners)) {
            listener.onFocusChange(view, hasFocus)
        }
    }

    fun addListener(focusChangedListener: View.OnFocusChangeListener) {
        listeners.add(focusChangedListener)
    }

    fun removeListener(focusChangedListener: View.OnFocusChangeListener) {
        listeners.remove(focusChangedListener)
    }

    fun hasNoListeners(): Boolean {
        return listeners.isEmpty()
    }
}
