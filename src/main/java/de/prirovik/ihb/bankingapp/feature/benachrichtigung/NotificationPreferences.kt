/*
 * Persists one user's push notification settings for three categories, each as an on/off flag plus
 * an integer limit, under keys prefixed with the user id. applySettings fills them from server
 * settings, and buildActivationInput turns them back into a request. removeSettings drops one
 * user's keys, while clearPreferences wipes the whole store. Each property reads or writes the
 * store on every access, with nothing cached.
 */
package de.prirovik.ihb.bankingapp.feature.benachrichtigung

import android.content.Context

import de.prirovik.ihb.bankingapp.json.benachrichtigung.PushBenachrichtigungenAktivierenInput
import de.prirovik.ihb.bankingapp.json.benachrichtigung.PushBenachrichtigungenEinstellungen

import app.preferences.PreferenceStore
import app.preferences.SharedPreferencesStore

class NotificationPreferences(private val preferences: PreferenceStore,
                              private val userId: String) {

    constructor(context: Context, userId: String) : this(
        SharedPreferencesStore(context, "benachrichtigungenUser"), userId)

    companion object {
        // The empty user id does not matter here, because clear removes every key in the store
        // whatever its prefix, so the settings of all users go.
        fun clearPreferences(context: Context) {
            NotificationPreferences(context, "").clearPreferences()
        }
    }

    /**
     * Deletes only this user's six keys; other users sharing the store keep theirs.
     */
    fun removeSettings() {
        preferences.remove("${userId}GUTSCHRIFT_IS_ACTIVE", "${userId}GUTSCHRIFT_LIMIT",
            "${userId}ABBUCHUNG_IS_ACTIVE", "${userId}ABBUCHUNG_LIMIT",
            "${userId}KONSTOSTAND_IS_ACTIVE", "${userId}KONTOSTAND_LIMIT")
    }

    /**
     * A disabled category sends null instead of its limit, so with gutschrift on at limit 50 and
     * the other two off, the input carries 50, null, null.
     */
    fun buildActivationInput(pushToken: String, verschluesselungskey: String): PushBenachrichtigungenAktivierenInput {
        return PushBenachrichtigungenAktivierenInput(
            pushToken, verschluesselungskey,
            if (gutschriftActive) gutschriftLimit else null,
            if (abbuchungActive) abbuchungLimit else null,
            if (kontostandActive) kontostandLimit else null)
    }

    /**
     * A non-null limit switches its category on and stores the value; null only switches it off
     * and leaves the old limit stored.
     */
    fun applySettings(einstellungen: PushBenachrichtigungenEinstellungen) {
        einstellungen.betragsgrenzeUmsatzHaben?.let { limit ->
            gutschriftActive = true
            gutschriftLimit = limit
        } ?: run { gutschriftActive = false }

        einstellungen.betragsgrenzeUmsatzSoll?.let { limit ->
            abbuchungActive = true
            abbuchungLimit = limit
        } ?: run { abbuchungActive = false }

        einstellungen.betragsgrenzeKontostand?.let { limit ->
            kontostandActive = true
            kontostandLimit = limit
        } ?: run { kontostandActive = false }
    }

    fun clearPreferences() {
        preferences.clear()
    }

    fun hasAnyActive(): Boolean {
        return gutschriftActive || abbuchungActive || kontostandActive
    }

    var gutschriftActive: Boolean
        get() = preferences.readBoolean("${userId}GUTSCHRIFT_IS_ACTIVE", false)
        set(value) {
            preferences.writeBoolean("${userId}GUTSCHRIFT_IS_ACTIVE", value)
        }

    var gutschriftLimit: Int
        get() = preferences.readInt("${userId}GUTSCHRIFT_LIMIT", 0)
        set(value) {
            preferences.writeInt("${userId}GUTSCHRIFT_LIMIT", value)
        }

    var abbuchungActive: Boolean
        get() = preferences.readBoolean("${userId}ABBUCHUNG_IS_ACTIVE", false)
        set(value) {
            preferences.writeBoolean("${userId}ABBUCHUNG_IS_ACTIVE", value)
        }

    var abbuchungLimit: Int
        get() = preferences.readInt("${userId}ABBUCHUNG_LIMIT", 0)
        set(value) {
            preferences.writeInt("${userId}ABBUCHUNG_LIMIT", value)
        }

    var kontostandActive: Boolean
        get() = preferences.readBoolean("${userId}KONSTOSTAND_IS_ACTIVE", false)
        set(value) {
            preferences.writeBoolean("${userId}KONSTOSTAND_IS_ACTIVE", value)
        }

    /**
     * Unlike the other two limits, which default to 0, an unset balance limit reads as 200.
     */
    var kontostandLimit: Int
        get() = preferences.readInt("${userId}KONTOSTAND_LIMIT", 200)
        set(value) {
            preferences.writeInt("${userId}KONTOSTAND_LIMIT", value)
        }
}
