/*
 * Stores the auto-lock level under one integer key in a PreferenceStore, as its position in
 * LockDelayLevelIndex. By default the store is a shared-preferences store named "sperrzeit".
 */
package app.autolock

import android.content.Context
import app.demo.DemoSession
import app.preferences.PreferenceStore
import app.preferences.SharedPreferencesStore
import autolock.LockDelayLevel
import autolock.LockDelayLevelIndex

class AutolockPreferences(private val storage: PreferenceStore) {
    private val defaultLevelHolder: LockDelayLevelIndex = LockDelayLevelIndex()

    constructor(context: Context) : this(SharedPreferencesStore(context, "sperrzeit"))

    private fun readLevelOrdinal(): Int {
        return storage.readInt(key, 0)
    }

    private fun writeLevelOrdinal(timeoutLevel: Int) {
        storage.writeInt(key, timeoutLevel)
    }

    fun getLevel(): LockDelayLevel {
        // A missing entry reads as 0, and Sofort is passed as the fallback for a position the
        // index does not resolve.
        return defaultLevelHolder.getEnumByOrderIdOr(readLevelOrdinal(), defaultKey = LockDelayLevel.Sofort)!!
    }

    fun hasLevel(): Boolean {
        return storage.contains(key)
    }

    fun setLevel(sperrzeitLevel: LockDelayLevel) {
        writeLevelOrdinal(defaultLevelHolder.getOrderIdOf(sperrzeitLevel))
    }

    fun clear() {
        // Clears the store itself, not just the current key.
        storage.clear()
    }

    companion object {
        private const val LEVEL = "sperrzeitLevel"

        // Demo sessions keep their level under a separate key
        val key: String get() {
            return if (DemoSession.isLoggedIn()) {
                LEVEL + "_demo"
            } else {
                LEVEL
            }
        }
    }
}
