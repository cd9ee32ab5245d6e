/*
 * Persists the chosen color scheme as an integer in one shared-preferences store. A demo session
 * uses its own key, so a demo choice does not overwrite the regular one. The key is chosen on
 * every call, so one instance reads a different value after a demo login or logout.
 */
package colordisplay

import android.content.Context
import app.demo.DemoSession
import app.preferences.SharedPreferencesStore

class ColorSchemePreferences(context: Context) {

    companion object PreferenceKeys {
        fun getPreferenceKey(): String {
            return if(DemoSession.isLoggedIn()){
                "farbdarstellung_demo"
            } else{
                "farbdarstellung"
            }
        }
    }

    private val storage =
        SharedPreferencesStore(
            context,
            "farbdarstellung"
        )

    /**
     * Writes 0, 1 or 2, the same values as the enum ordinals that load indexes with.
     */
    fun save(betragFarbauswahl: ColorScheme) {
        when (betragFarbauswahl) {
            ColorScheme.GruenRot -> storage.writeInt(getPreferenceKey(), 0)
            ColorScheme.SchwarzRot -> storage.writeInt(getPreferenceKey(), 1)
            ColorScheme.GruenSchwarz -> storage.writeInt(getPreferenceKey(), 2)
        }
    }

    fun clear() {
        storage.clear()
    }

    /**
     * Falls back to 2 (GruenSchwarz) when the key is missing; a stored value outside 0..2 throws
     * ArrayIndexOutOfBoundsException.
     */
    fun load(): ColorScheme {
        val key = storage.readInt(getPreferenceKey(), 2)
        return ColorScheme.values()[key]
    }

    fun hasSavedScheme() : Boolean {
        return storage.contains(getPreferenceKey())
    }
}
