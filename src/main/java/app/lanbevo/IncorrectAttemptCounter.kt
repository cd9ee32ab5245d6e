/*
 * Counts incorrect attempts in a preference store. Every read and write of the count goes straight
 * to the store, so the value outlives this object. The Context constructor backs the counter with
 * a shared-preferences store of its own.
 */
package app.lanbevo

import android.content.Context
import app.preferences.PreferenceStore
import app.preferences.SharedPreferencesStore

class IncorrectAttemptCounter(private val preferences: PreferenceStore) {

  var incorrectCounter: Int
    get() {
      return preferences.readInt(KEY_INCORRECT, 0)
    }
    private set(count) {
      preferences.writeInt(KEY_INCORRECT, count)
    }

  constructor(context: Context) : this(SharedPreferencesStore(context, PREFERENCES_NAME))

  fun incrementCounter(): Int {
    // This reads the stored value, adds one and writes it back. Starting from an empty store, the
    // count goes from 0 to 1 and the method returns 1.
    incorrectCounter = incorrectCounter + 1
    return incorrectCounter
  }

  fun clearCounter() {
    // Wipes the whole "lanbevo" store, not just the counter key, unlike resetCounter.
    preferences.clear()
  }

  fun resetCounter() {
    incorrectCounter = 0
  }

  companion object {
    private const val PREFERENCES_NAME: String = "lanbevo"
    private const val KEY_INCORRECT: String = "incorrectCounter"
  }

}
