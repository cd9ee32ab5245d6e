/*
 * Receives Firebase push messages, decrypts and validates their payload, and shows a system
 * notification for transactions, balance alerts or generic text. A message passes from
 * onMessageReceived through decryptPushMessage to a type-specific handle method. That method
 * validates the JSON and calls a show method, which builds the text from the user's notification
 * preferences and posts it through showNotification. onNewToken compares a new token with the one
 * kept in InstallationStore and reports a change to the backend.
 */
package de.prirovik.ihb.bankingapp.feature.benachrichtigung

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.util.Base64

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import app.callbacks.ResultCallback2
import app.crypto.AesGcmDecryptor
import app.device.DeviceInfo
import app.device.InstallationStore
import app.di.ServiceLocator
import app.errors2.AppError
import app.finance.Money
import app.notification2.NotificationMessages
import app.notification2.NotificationMode

import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.feature.start.TaskSwitchActivity
import de.prirovik.ihb.bankingapp.json.NoContent
import de.prirovik.ihb.bankingapp.json.benachrichtigung.PushBenachrichtigungenAktualisierenInput
import de.prirovik.ihb.mobile.app.R

import org.json.JSONObject
import org.json.JSONTokener

class AppFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * The first token is only stored locally. A later, different token is sent to the backend
     * along with the old one, which names the existing registration in the request path, and is
     * then stored. An identical token does nothing.
     */
    override fun onNewToken(newToken: String) {
        val oldToken = InstallationStore(this).firebaseToken

        if (oldToken == null) {
            InstallationStore(this).firebaseToken = newToken
        } else if (oldToken != newToken) {
            updateTokenOnBackend(newToken, oldToken)
            InstallationStore(this).firebaseToken = newToken
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A null result, from a missing msg field or a failed decode, decryption or validation,
        // ends handling without a notification.
        val pushNotification = decryptPushMessage(remoteMessage) ?: return

        // Types are versioned strings matched exactly, so any other value, such as a different
        // version suffix, shows nothing.
        val type = pushNotification.get("type")
        if (type == "Umsatz_1.0") {
            handleUmsatzPush(pushNotification)
        } else if (type == "Kontostand_1.0") {
            handleKontostandPush(pushNotification)
        } else if (type == "Generisch_1.0") {
            handleGenerischPush(pushNotification)
        } else {
            "Unknown type($type)"
        }
    }


    /**
     * Base64-decodes the msg data field and decrypts it with AES-GCM, using the device key, which
     * is itself stored as Base64 without line wraps. The plaintext is read as UTF-8 JSON and
     * passed to validatePushNotification. Exceptions from decoding, decrypting or parsing the
     * message become null.
     */
    private fun decryptPushMessage(remoteMessage: RemoteMessage): JSONObject? {
        val msg = remoteMessage.data["msg"] ?: return null



        val key = DeviceInfo(App.CONTEXT).pushEncryptionKey
        val decryptor = AesGcmDecryptor.withKey(Base64.decode(key, Base64.NO_WRAP))
        return try {
            val message = decryptor.decrypt(
                Base64.decode(msg, Base64.DEFAULT)
            )
            validatePushNotification(JSONTokener(message.toString(Charsets.UTF_8)).nextValue())
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Each handle method shows a notification only when validation returns an object, and passes
     * that returned object to the show method, not the raw message.
     */
    private fun handleGenerischPush(pushNotification: JSONObject) {
        val payload = validateGenericNotification(pushNotification)
        if (payload != null)
            showGenericNotification(payload)
    }

    private fun handleUmsatzPush(pushNotification: JSONObject) {
        val payload = validateUmsatzNotification(pushNotification)
        if (payload != null)
            showUmsatzNotification(payload)
    }

    private fun handleKontostandPush(pushNotification: JSONObject) {
        val payload = validateKontostandNotification(pushNotification)
        if (payload != null)
            showKontostandNotification(payload)
    }

    private fun resolveKontoName(pushNotification: JSONObject): String {
        val kontonummer = pushNotification.getString("kontonummer")
        return NotificationMessages.buildAccountTitle(this, kontonummer)
    }

    private fun showUmsatzNotification(pushNotification: JSONObject) {

        val pushBetrag = pushNotification.getString("betrag")
        val pushKontostand = pushNotification.getString("kontostand")
        val pushNameGegenkonto = pushNotification.optString("nameGegenkonto", "??")

        val betrag = Money(pushBetrag)
        val kontostand = Money(pushKontostand)

        val betragFilter = BenachrichtigungenPreferences(App.CONTEXT)
        // The recipient counts only if the preference is on and the payload has nameGegenkonto.
        // With the preference on but the field missing, this is false, and the "??" fallback is
        // never meant to be shown.
        val showEmpfaenger = betragFilter.isEmpfaengerActive && pushNotification.has("nameGegenkonto")
        val mode = NotificationMode.fromFlags(betragFilter.isBetragActive, showEmpfaenger, betragFilter.isKontostandActive)

        // Credits and debits use separate texts. In the debit branch the amount is negated before
        // formatting, so a betrag of -12.50 is passed as 12.50 and the wording carries the
        // direction.
        val message = if (betrag.isPositive()) {
            NotificationMessages.buildTransactionCreditMessage(
                this,
                mode,
                betrag.formatWithCurrency(),
                pushNameGegenkonto,
                kontostand.formatWithCurrency()
            )
        } else {
            NotificationMessages.buildTransactionDebitMessage(
                this,
                mode,
                Money(betrag.amount.negate()).formatWithCurrency(),
                pushNameGegenkonto,
                kontostand.formatWithCurrency()
            )
        }

        showNotification(resolveKontoName(pushNotification), message, "umsatz")
    }

    private fun showKontostandNotification(pushNotification: JSONObject) {

        val pushGrenzbetrag = pushNotification.getString("grenzbetrag")
        val pushKontostand = pushNotification.getString("kontostand")

        val grenzbetrag = Money(pushGrenzbetrag)
        val kontostand = Money(pushKontostand)

        val betragFilter = BenachrichtigungenPreferences(App.CONTEXT)
        // The recipient flag comes straight from the preference, with no payload check as in
        // showUmsatzNotification.
        val mode = NotificationMode.fromFlags(betragFilter.isBetragActive, betragFilter.isEmpfaengerActive, betragFilter.isKontostandActive)
        val message = NotificationMessages.buildBalanceBelowThresholdMessage(
            this,
            mode,
            grenzbetrag.formatWithCurrency(),
            kontostand.formatWithCurrency()
        )

        showNotification(resolveKontoName(pushNotification), message, "kontostand")
    }

    private fun showGenericNotification(pushNotification: JSONObject) {

        val pushTitle = pushNotification.getString("title")
        val pushText = pushNotification.getString("text")

        showNotification(pushTitle, pushText, "generic")
    }

    /**
     * Tapping starts TaskSwitchActivity as a launcher entry and dismisses the notification.
     * Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one PendingIntent,
     * and the intent carries no message data. The channel id must name a channel registered with
     * the system on Android 8 and later, or the notification is not shown.
     */
    private fun showNotification(contentTitle: String, contentText: String, notificationChannel: String) {
        val mainIntent = Intent(this, TaskSwitchActivity::class.java)
        mainIntent.action = Intent.ACTION_MAIN
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)

        val mainPendingIntent = PendingIntent.getActivity(this, 0, mainIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val notification = NotificationCompat.Builder(this, notificationChannel)
            .setContentIntent(mainPendingIntent)
            .setSmallIcon(R.drawable.ic_systemnotification_app)
            .setContentTitle(contentTitle)
            .setContentText(contentText)
            .setStyle(NotificationCompat.BigTextStyle()
                .bigText(contentText))
            .setAutoCancel(true)
            .build()

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The id is the hash of title, text and channel. An identical message replaces its earlier
        // notification instead of stacking, while different messages normally get separate
        // entries.
        notificationManager.notify(Triple(contentTitle, contentText, notificationChannel).hashCode(), notification)
    }

    /**
     * The old token goes into the URL path; the new token and the key from getOrCreatePushKey go
     * into the body. The outcome goes to TokenUpdateCallback.
     */
    private fun updateTokenOnBackend(newToken: String, oldToken: String) {
        val service = ServiceLocator.createNotificationService()
        val pushKey = InstallationStore(this).getOrCreatePushKey()
        service.updatePushSettings(oldToken, PushBenachrichtigungenAktualisierenInput(newToken, pushKey), TokenUpdateCallback())
    }

    /**
     * Receives the token update result; success and cancellation trigger nothing, and nothing is
     * retried.
     */
    class TokenUpdateCallback internal constructor() : ResultCallback2<NoContent> {
        override fun onSuccess(result: NoContent) {
        }

        override fun onError(appError: AppError) {
            "Error updating FCM push token in the backend: $appError"
        }

        override fun onCancelled() {
        }
    }
}
