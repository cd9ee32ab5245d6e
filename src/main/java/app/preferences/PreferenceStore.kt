package app.preferences

/**
 * Interface for storing and retrieving preferences.
 * Provides methods to read and write strings, numbers and boolean flags.
 */
interface PreferenceStore {

    /**
     * Returns defaultValue when the key is missing.
     */
    fun readString(name: String, defaultValue: String?): String?

    fun readLong(name: String, defaultValue: Long): Long

    fun writeLong(name: String, value: Long)

    fun clear(): Boolean

    fun readBoolean(name: String, defaultValue: Boolean): Boolean

    /**
     * Removes all given keys at once.
     */
    fun remove(vararg names: String)

    fun contains(name: String): Boolean

    fun writeBoolean(name: String, value: Boolean)

    /**
     * Reads a string without a caller-given default.
     */
    fun getString(name: String) : String?

    fun readInt(name: String, defaultValue: Int): Int

    fun writeInt(name: String, value: Int)

    fun writeString(name: String, value: String?)
}
