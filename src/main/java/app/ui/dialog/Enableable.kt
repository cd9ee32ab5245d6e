/*
 * Lets a component report and change its enabled state, and register a change listener or clear it
 * with null.
 */
package app.ui.dialog

interface Enableable {
    fun isEnabled(): Boolean

    fun setEnabled(enabled: Boolean)

    fun setOnEnabledChangeListener(enableChangeListener: EnableChangeListener?)
}
