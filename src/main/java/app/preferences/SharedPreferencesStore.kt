/*
 * Implements PreferenceStore over Android SharedPreferences, with a second constructor that opens
 * a private preferences file by name. Each write builds a one-entry editor through the protected
 * helpers and then saves it. Most writes commit synchronously, while writeFloat and remove apply
 * asynchronously.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * SharedPreferences-based implementation of PreferenceStore.
 * Stores and retrieves preferences from a SharedPreferences instance.
 */
class SharedPreferencesStore(private val preferences: SharedPreferences): PreferenceStore {

    constructor(context: Context, name: String) : this(context.getSharedPreferences(
        name, Context.MODE_PRIVATE
    ))

    override fun remove(vararg names: String) {
        // All removals go into one editor, so a single apply saves them together.
        preferences.edit().apply {
            names.forEach { name -> remove(name) }
        }.apply()
    }


    override fun readString(name: String, defaultValue: String?): String? = preferences.getString(name, defaultValue)
    override fun readLong(name: String, defaultValue: Long): Long = preferences.getLong(name, defaultValue)

    override fun writeLong(name: String, value: Long) {
        // commit blocks until the value is written and reports success, but the result is
        // discarded here.
        longEditor(name, value).commit()
    }

    /**
     * Returns whether the commit of the cleared editor succeeded.
     */
    override fun clear(): Boolean = preferences.edit().clear().commit()
    override fun readBoolean(name: String, defaultValue: Boolean): Boolean = preferences.getBoolean(name, defaultValue)

    fun readFlag(name: String) = readBoolean(name, false)
    override fun contains(name: String) = preferences.contains(name)
    override fun writeBoolean(name: String, value: Boolean) {
        booleanEditor(name, value).commit()
    }

    override fun getString(name: String): String? {
        // Returns an empty string rather than null when the name is absent.
        return  readString(name, "")
    }

    fun readFloat(name: String, defaultValue: Float) = preferences.getFloat(name, defaultValue)
    fun writeFloat(name: String, value: Float) {
        // Unlike the other single-value writers, this one saves asynchronously with apply.
        floatEditor(name, value).apply()
    }

    override fun readInt(name: String, defaultValue: Int): Int {
        return preferences.getInt(name, defaultValue)
    }

    override fun writeInt(name: String, value: Int) {
        intEditor(name, value).commit()
    }

    override fun writeString(name: String, value: String?) {
        stringEditor(name, value).commit()
    }

    /**
     * Each helper opens a new editor, so the caller must commit or apply it for the change to
     * persist.
     */
    protected fun booleanEditor(name: String, value: Boolean): SharedPreferences.Editor = preferences.edit().putBoolean(name, value)
    protected fun floatEditor(name: String, value: Float): SharedPreferences.Editor = preferences.edit().putFloat(name, value)
    protected fun intEditor(name: String, value: Int): SharedPreferences.Editor = preferences.edit().putInt(name, value)
    protected fun longEditor(name: String, value: Long): SharedPreferences.Editor = preferences.edit().putLong(name, value)
    protected fun stringEditor(name: String, value: String?): SharedPreferences.Editor = preferences.edit().putString(name, value)
}
