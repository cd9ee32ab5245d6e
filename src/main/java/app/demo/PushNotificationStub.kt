/*
 * Answers every push-notification settings call at once, within the calling method, with no stored
 * state. Fetches return one fixed settings object, and every change returns an empty NoContent.
 */
package app.demo

import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.feature.benachrichtigung.NotificationSettingsService
import de.prirovik.ihb.bankingapp.json.NoContent
import de.prirovik.ihb.bankingapp.json.benachrichtigung.PushBenachrichtigungenAktivierenInput
import de.prirovik.ihb.bankingapp.json.benachrichtigung.PushBenachrichtigungenAktualisierenInput
import de.prirovik.ihb.bankingapp.json.benachrichtigung.PushBenachrichtigungenEinstellungen

/**
 * Dummy implementation for push notifications that always reports success.
 */
class PushNotificationStub : NotificationSettingsService {
    override fun fetchPushSettings(
        pushToken: String,
        callback: ResultCallback2<PushBenachrichtigungenEinstellungen>
    ) {
        // The settings hold true in the first field and null in the other four. The token is
        // ignored, so every token gets the same answer.
        callback.onSuccess(PushBenachrichtigungenEinstellungen(true, null, null, null, null))
    }

    /**
     * Unregister, deactivate, update and activate each ignore their token and input. None of them
     * calls onError or onCancelled.
     */
    override fun unregisterPush(pushToken: String, callback: ResultCallback2<NoContent>) {
        callback.onSuccess(NoContent())
    }

    override fun deactivatePush(pushToken: String, callback: ResultCallback2<NoContent>) {
        callback.onSuccess(NoContent())
    }

    override fun updatePushSettings(
        pushToken: String,
        pushBenachrichtigungenAktualisierenInput: PushBenachrichtigungenAktualisierenInput,
        callback: ResultCallback2<NoContent>
    ) {
        callback.onSuccess(NoContent())
    }

    override fun activatePush(
        pushToken: String,
        aktivierenInput: PushBenachrichtigungenAktivierenInput,
        callback: ResultCallback2<NoContent>
    ) {
        callback.onSuccess(NoContent())
    }
}
