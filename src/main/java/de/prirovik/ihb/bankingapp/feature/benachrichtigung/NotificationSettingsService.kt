package de.prirovik.ihb.bankingapp.feature.benachrichtigung

import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.json.NoContent
import de.prirovik.ihb.bankingapp.json.benachrichtigung.PushBenachrichtigungenAktivierenInput
import de.prirovik.ihb.bankingapp.json.benachrichtigung.PushBenachrichtigungenAktualisierenInput
import de.prirovik.ihb.bankingapp.json.benachrichtigung.PushBenachrichtigungenEinstellungen

/**
 * Backend operations for push settings, keyed by the device's push token. Results arrive through
 * the callback.
 */
interface NotificationSettingsService {

    /**
     * Activates push messages for the given push token.
     */
    fun activatePush(
        pushToken: String,
        aktivierenInput: PushBenachrichtigungenAktivierenInput,
        callback: ResultCallback2<NoContent>
    )

    /**
     * Updates the push settings for the given push token.
     */
    fun updatePushSettings(
        pushToken: String,
        pushBenachrichtigungenAktualisierenInput: PushBenachrichtigungenAktualisierenInput,
        callback: ResultCallback2<NoContent>
    )

    /**
     * Deactivates push messages for the given push token.
     */
    fun deactivatePush(pushToken: String, callback: ResultCallback2<NoContent>)

    /**
     * Unregisters the given push token.
     */
    fun unregisterPush(pushToken: String, callback: ResultCallback2<NoContent>)

    /**
     * Loads settings for push
     */
    fun fetchPushSettings(
        pushToken: String,
        callback: ResultCallback2<PushBenachrichtigungenEinstellungen>
    )
}
