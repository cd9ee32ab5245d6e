/*
 * Keeps, for each user, the last timestamp string seen for this hint in a preference store named
 * "teo", keyed by TEO_WEICHE plus the user's UUID.
 */
package app.teo

import android.content.Context
import app.preferences.SharedPreferencesStore
import java.util.UUID

class TeoStorage(context: Context) {

    private val preferences = SharedPreferencesStore(context, "teo")

    fun matchesStored(user: UUID, timestamp: String): Boolean {
        // A user with nothing stored reads the default, so no non-empty timestamp matches for
        // them.
        return timestamp == preferences.readString("TEO_WEICHE$user", "")
    }

    fun clear() = preferences.clear()

    fun store(user: UUID, timestamp: String) {
        preferences.writeString("TEO_WEICHE$user", timestamp)
    }

    companion object
}
