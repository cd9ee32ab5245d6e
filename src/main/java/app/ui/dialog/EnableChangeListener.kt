/*
 * A single-method callback, usable as a lambda, that reports a view's new enabled state.
 */
package app.ui.dialog

import android.view.View

fun interface EnableChangeListener {
    fun onEnabledChanged(v: View, enabled: Boolean)
}
