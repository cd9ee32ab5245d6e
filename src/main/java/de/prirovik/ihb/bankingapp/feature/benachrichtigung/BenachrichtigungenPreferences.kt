/*
 * Stores the user's push notification settings as booleans in a PreferenceStore, by default a
 * SharedPreferencesStore named benachrichtigungenApp. Each flag is read with true as its fallback.
 * A fresh or cleared store therefore enables amount, recipient and balance in messages and treats
 * the device as subscribed or of unknown status. AppFirebaseMessagingService reads the three
 * display flags to choose a NotificationMode.
 */
package de.prirovik.ihb.bankingapp.feature.benachrichtigung

import android.content.Context

import app.preferences.PreferenceStore
import app.preferences.SharedPreferencesStore

class BenachrichtigungenPreferences(private val preferences: PreferenceStore) {
    constructor(context: Context) : this(SharedPreferencesStore(context, "benachrichtigungenApp"))

    var isDeviceSubscribedOrStatusUnknown: Boolean
        get() = preferences.readBoolean(KEY_DEVICE_IS_SUBSCRIBED_OR_STATUS_UNKNOWN, true)
        set(areSubscribed) {
            preferences.writeBoolean(KEY_DEVICE_IS_SUBSCRIBED_OR_STATUS_UNKNOWN, areSubscribed)
        }

    var isBetragActive: Boolean
        get() = preferences.readBoolean(BETRAG_IS_ACTIVE, true)
        set(enabled) {
            preferences.writeBoolean(BETRAG_IS_ACTIVE, enabled)
        }

    var isEmpfaengerActive: Boolean
        get() = preferences.readBoolean(EMPFAENGER_IS_ACTIVE, true)
        set(enabled) {
            preferences.writeBoolean(EMPFAENGER_IS_ACTIVE, enabled)
        }

    var isKontostandActive: Boolean
        get() = preferences.readBoolean(KONTOSTAND_IS_ACTIVE, true)
        set(enabled) {
            preferences.writeBoolean(KONTOSTAND_IS_ACTIVE, enabled)
        }

    /**
     * Removes every stored key, so each getter returns its fallback of true again.
     */
    fun clearPreferences() {
        preferences.clear()
    }

    companion object {
        private const val KEY_DEVICE_IS_SUBSCRIBED_OR_STATUS_UNKNOWN =
            "KEY_DEVICE_IS_SUBSCRIBED_OR_STATUS_UNKNOWN"
        private const val BETRAG_IS_ACTIVE = "BETRAG_IS_ACTIVE"
        private const val EMPFAENGER_IS_ACTIVE = "EMPFAENGER_IS_ACTIVE"
        private const val KONTOSTAND_IS_ACTIVE = "KONTOSTAND_IS_ACTIVE"
        /**
         * Lets callers holding only a Context clear the same named store without keeping an
         * instance.
         */
        fun reset(context: Context) {
            BenachrichtigungenPreferences(context).clearPreferences()
        }
    }
}
