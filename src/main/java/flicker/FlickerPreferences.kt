/*
 * Persists the flicker size and tempo as floats under two keys in a store named flicker, with the
 * caller supplying the fallback for each read.
 */
package flicker

import android.content.Context
import app.preferences.SharedPreferencesStore

class FlickerPreferences(private val preferences: SharedPreferencesStore) {

    companion object {
        private const val STORE_NAME = "flicker"
        private const val GROESSE_KEY = "groesse"
        private const val TEMPO_KEY = "tempo"
    }

    constructor(context: Context) : this(
        SharedPreferencesStore(
            context,
            STORE_NAME
        )
    )

    /**
     * Acts on the whole store object rather than on a single key.
     */
    fun clear() {
        preferences.clear()
    }

    fun loadGroesse(defaultValue: Float): Float {
        return preferences.readFloat(GROESSE_KEY, defaultValue)
    }

    fun loadTempo(defaultValue: Float): Float {
        return preferences.readFloat(TEMPO_KEY, defaultValue)
    }

    fun saveGroesse(groesse: Float) {
        preferences.writeFloat(GROESSE_KEY, groesse)
    }

    fun saveTempo(tempo: Float) {
        preferences.writeFloat(TEMPO_KEY, tempo)
    }
}
