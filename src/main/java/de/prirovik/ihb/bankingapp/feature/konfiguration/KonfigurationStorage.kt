/*
 * Persists the last loaded app configuration and its institute id in a preference store. The
 * configuration is kept as a Gson JSON string under one key and the id under another.
 */
package de.prirovik.ihb.bankingapp.feature.konfiguration

import android.content.Context
import app.gson.createGson
import app.preferences.PreferenceStore
import app.preferences.SharedPreferencesStore
import de.prirovik.ihb.bankingapp.json.Konfiguration

class KonfigurationStorage  (private val preferences: PreferenceStore) {

    constructor(context: Context) : this(SharedPreferencesStore(context, KONFIGURATION_PREFERENCES))

    companion object {
        private const val KONFIGURATION_PREFERENCES = "appKonfiguration"

        private const val KEY_INSTITUT_ID = "institut"
        private const val KEY_RAW = "konfiguration"
    }

    /**
     * These are two separate writes, with the id written first. If saving the configuration
     * throws, the id is already updated without the matching configuration.
     */
    fun saveConfiguration(institutId : String, konfiguration: Konfiguration) {
        saveInstitutId(institutId)
        saveKonfiguration(konfiguration)
    }

    /**
     * Removes everything in the backing store, the id and the configuration alike.
     */
    fun clear() {
        preferences.clear()
    }

    /**
     * Defaults to null when no id has been written.
     */
    fun getInstitutId() : String? = preferences.readString(KEY_INSTITUT_ID, null)

    // Returns null when no configuration has been stored yet
    fun getKonfiguration() : Konfiguration? {
        val gson = createGson()
        val raw = preferences.getString(KEY_RAW)
        return gson.fromJson(raw, Konfiguration::class.java)
    }

    fun saveKonfiguration(konfiguration: Konfiguration) {
        val gson = createGson()
        val raw = gson.toJson(konfiguration)
        preferences.writeString(KEY_RAW, raw)
    }

    fun saveInstitutId(institutid: String?) {
        preferences.writeString(KEY_INSTITUT_ID, institutid)
    }
}
