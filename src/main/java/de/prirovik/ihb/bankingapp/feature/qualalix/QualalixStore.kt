/*
 * Persists QualalixProtokoll objects as Gson JSON strings keyed by user UUID, and builds a default
 * protocol with the value "ONF" for a user.
 */
package de.prirovik.ihb.bankingapp.feature.qualalix

import android.content.Context
import app.gson.createGson
import app.preferences.SharedPreferencesStore
import de.prirovik.ihb.bankingapp.json.QualalixProtokoll
import java.util.UUID

/**
 * Keeps one JSON protocol per user in the "qualalix" preferences, under "peldatix"
 * followed by the UUID.
 */
class QualalixStore(context: Context) {
  private val storage = SharedPreferencesStore(context, "qualalix")

  fun saveDefault(user: UUID) {
    val key = KEY_PELDATIX + user
    val value = createGson().toJson(QualalixProtokoll("ONF", user))
    storage.writeString(key, value)
  }

  fun loadDefault(user: UUID): QualalixProtokoll {
    val gson = createGson()
    val key = KEY_PELDATIX + user
    // Nothing is written here; the serialized default protocol is only handed to readString as its
    // second argument.
    val value = gson.toJson(QualalixProtokoll("ONF", user))

    return gson.fromJson(
        storage.readString(key, value),
        QualalixProtokoll::class.java
    )
  }

  fun saveProtokoll(user: QualalixProtokoll) {
    // The key is built from the protocol's own uuid, so saving overwrites whatever saveDefault
    // stored for that user.
    val key = KEY_PELDATIX + user.uuid
    val value = createGson().toJson(user)
    storage.writeString(key, value)
  }

  fun clear() {
    // This clears the whole store, every user's entry at once, not one key.
    storage.clear()
  }

  companion object {
    private const val KEY_PELDATIX = "peldatix"
  }
}
