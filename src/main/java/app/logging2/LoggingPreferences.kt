/*
 * Keeps one boolean, whether logging mode is on, in a SharedPreferencesStore named "loggingMode".
 * The internal constructor takes any store, and the public one builds the store from a Context.
 */
package app.logging2

import android.content.Context
import app.preferences.SharedPreferencesStore

class LoggingPreferences internal constructor(
    private val preferences: SharedPreferencesStore
) {

    companion object {

        private const val PREFERENCE_LOGGING_FLAG = "isLoggingModeEnabled"
    }

    constructor(context: Context) : this(
        SharedPreferencesStore(context, "loggingMode")
    )

    fun isLoggingEnabled(): Boolean {
        return preferences.readFlag(PREFERENCE_LOGGING_FLAG)
    }

    fun setLoggingEnabled(enabled: Boolean) {
        preferences.writeBoolean(PREFERENCE_LOGGING_FLAG, enabled)
    }
}
