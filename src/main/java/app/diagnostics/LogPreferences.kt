/*
 * Wraps the preferences store named appCenterLogs, which holds one string under a single key;
 * NavigationLog writes the trail there.
 */
package app.diagnostics

import android.content.Context
import app.preferences.SharedPreferencesStore

class LogPreferences(private val preferences: SharedPreferencesStore) {

    constructor(context: Context) : this(
        SharedPreferencesStore(context, "appCenterLogs")
    )

    fun clear() {
        preferences.clear()
    }

    fun loadKey(): String {
        // A missing value reads as an empty string.
        return preferences.getString(KEY) ?: ""
    }

    fun clearKey() {
        preferences.writeString(KEY, "")
    }

    fun saveKey(string: String) {
        preferences.writeString(KEY, string)
    }

    companion object {
        private const val KEY = "methodKey"
    }
}
