/*
 * Feeds encrypted pushes straight into the app's Firebase messaging service under Robolectric and
 * checks the notifications it posts. push builds the payload in the form the service decrypts,
 * hands it to onMessageReceived and idles the main looper, so posting has finished before
 * notifications reads the shadow NotificationManager. The first test sets up a push rule in the
 * settings screen, so the bank holds a key for TOKEN and the customer. The other tests encrypt
 * with the installation's own key and do not register.
 */
package apptest.settings

import android.app.Notification
import android.app.NotificationManager
import android.widget.CompoundButton
import apptest.AppTest
import app.device.InstallationStore
import com.google.firebase.messaging.RemoteMessage
import de.prirovik.ihb.bankingapp.feature.benachrichtigung.AppFirebaseMessagingService
import de.prirovik.ihb.bankingapp.feature.lanbevo.LanbevoActivity
import de.prirovik.ihb.bankingapp.feature.start.TaskSwitchActivity
import de.prirovik.ihb.mobile.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

class PushMessageTest : AppTest() {

    /**
     * A getter, so every use reads the application of the test that is running.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Built and created once per test instance, on first use; every push and token call in one
     * test reaches this same service.
     */
    private val service by lazy { Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get() }

    /** The push as the bank sends it: AES-GCM with the installation's key, the 12-byte IV in front, Base64 in the data field "msg". */
    private fun push(json: String, key: String = InstallationStore(context).getOrCreatePushKey()) {
        // GCM needs no padding; the 128-bit tag set below is appended to the ciphertext.
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // A fresh random 12-byte IV for every message, since GCM must never reuse an IV under one
        // key.
        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(Base64.getDecoder().decode(key), "AES"), GCMParameterSpec(128, iv))
        // msg is the IV followed by the ciphertext and its tag, Base64-encoded as one block; a
        // 20-byte JSON gives 12 + 20 + 16 = 48 bytes before encoding.
        val msg = Base64.getEncoder().encodeToString(iv + cipher.doFinal(json.toByteArray()))
        // The builder requires a destination address; the payload travels only in the data entry
        // msg.
        service.onMessageReceived(RemoteMessage.Builder("bank@fcm.googleapis.com").addData("msg", msg).build())
        // Runs whatever the service queued on the main looper, so callers see the finished
        // notifications.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun notifications(): List<Notification> =
        shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * getCharSequence yields null for a missing extra, and toString then gives the text "null",
     * which fails the assertion instead of throwing.
     */
    private fun Notification.title() = extras.getCharSequence(Notification.EXTRA_TITLE).toString()
    private fun Notification.text() = extras.getCharSequence(Notification.EXTRA_TEXT).toString()
    /**
     * Fills in the app's own string templates, so the expected texts follow the resources.
     */
    private fun s(id: Int, vararg args: Any) = context.getString(id, *args)

    /**
     * A debit rule switched on with the recipient hidden: the bank's push, encrypted with the key the
     * app registered, shows amount and balance on the "umsatz" channel, and tapping it opens the app.
     */
    @Test
    fun debitPushShowsTheChosenDetailsAndOpensTheApp() {
        // Play services and the store must appear installed before the app reaches the push
        // settings.
        installPlayServices()
        // The token the bank's rule is later stored under.
        service.onNewToken(TOKEN)
        registerAndGoHome()
        app.openMenuItem(R.id.einstellungen, "Menü Einstellungen Benachrichtigungen")
        // A euro amount on screen with no loading indicator is taken as the sign that the bank's
        // settings have arrived.
        app.waitUntil("the push settings from the bank") { app.texts().any { it.endsWith("€") } && !app.loading() }
        // Switches on debits and then the recipient switch, which in this test hides the
        // recipient, so the text carries only the amount and the balance.
        app.view<CompoundButton>(R.id.benachrichtigungen_abbuchung_switch).performClick()
        app.view<CompoundButton>(R.id.benachrichtigungen_empfaenger_switch).performClick()
        // The rule reaches the bank only after the screen is left, so the wait below polls the
        // bank for it.
        app.back()
        // The bank keeps rules by token and then by customer; each rule carries the key the push
        // must be encrypted with.
        app.waitUntil("the rule at the bank") { server.bank.push[TOKEN]?.get(kunde) != null }

        val giro = kunde.konten.first()
        // The negative betrag -54.99 leads to the debit text with the amount shown as 54,99 €.
        push("""{"type":"Umsatz_1.0","kontonummer":"${giro.kontonummer}","betrag":-54.99,"kontostand":1445.01,"nameGegenkonto":"Stadtwerke Musterstadt"}""",
            server.bank.push[TOKEN]!![kunde]!!.key)
        // single also asserts that exactly one notification was posted.
        val n = notifications().single()
        assertEquals("umsatz", n.channelId)
        assertNotNull(context.getSystemService(NotificationManager::class.java).getNotificationChannel(n.channelId))
        assertEquals(s(R.string.benachrichtigungen_konto_titel, giro.kontonummer), n.title())
        // German format with a non-breaking space before the euro sign: 1445.01 becomes 1.445,01
        // €.
        assertEquals(s(R.string.benachrichtigungen_umsatz_abbuchung_betrag, "54,99\u00a0€") +
            s(R.string.benachrichtigungen_kontostand, "1.445,01\u00a0€"), n.text())

        // savedIntent is the intent wrapped by the notification's PendingIntent.
        val tap = shadowOf(n.contentIntent).savedIntent
        assertEquals(TaskSwitchActivity::class.java.name, tap.component?.className)
        // The tap goes through TaskSwitchActivity and lands on the app password screen.
        app.open(tap)
        app.waitFor(LanbevoActivity::class.java)
    }

    /** Each push type has its own text and channel: a credit names the payer, a balance push its threshold, a generic push its own title. */
    @Test
    fun eachPushTypeShowsItsTextOnItsChannel() {
        // Amounts given as JSON strings are accepted as well; a positive betrag is a credit, and
        // its text names the payer.
        push("""{"type":"Umsatz_1.0","kontonummer":"1234568","betrag":"1250.5","kontostand":"6250.50","nameGegenkonto":"Muster GmbH"}""")
        // Balance 180.4 below the threshold 200 gives the text for a balance that fell below its
        // threshold.
        push("""{"type":"Kontostand_1.0","kontonummer":"1234567","grenzbetrag":200,"kontostand":180.4}""")
        push("""{"type":"Generisch_1.0","title":"Wartung","text":"Heute Nacht ist das Banking nicht erreichbar."}""")
        // associateBy keeps the last notification per channel; with one push per channel, each key
        // maps to its own notification.
        val byChannel = notifications().associateBy { it.channelId }
        assertEquals(setOf("umsatz", "kontostand", "generic"), byChannel.keys)
        assertEquals(s(R.string.benachrichtigungen_umsatz_gutschrift_empfaengerundbetrag, "Muster GmbH", "1.250,50\u00a0€") +
            s(R.string.benachrichtigungen_kontostand, "6.250,50\u00a0€"), byChannel.getValue("umsatz").text())
        assertEquals(s(R.string.benachrichtigungen_konto_saldo_unterschritten_betrag, "200,00\u00a0€") +
            s(R.string.benachrichtigungen_kontostand, "180,40\u00a0€"), byChannel.getValue("kontostand").text())
        assertEquals("Wartung" to "Heute Nacht ist das Banking nicht erreichbar.", byChannel.getValue("generic").let { it.title() to it.text() })
    }

    /** Pushes under another key, of an unknown type or with a field of the wrong kind show nothing. */
    @Test
    fun pushesThatFailDecryptionOrValidationShowNothing() {
        // A fixed 16-byte key of the bytes 0 to 15, used in place of the installation's key, so
        // the service cannot decrypt the push.
        val otherKey = Base64.getEncoder().encodeToString(ByteArray(16) { it.toByte() })
        push("""{"type":"Generisch_1.0","title":"A","text":"B"}""", otherKey)
        // Correctly encrypted, but of a type the service does not know.
        push("""{"type":"Werbung_1.0","title":"A","text":"B"}""")
        // A betrag that is not a number.
        push("""{"type":"Umsatz_1.0","kontonummer":"1234567","betrag":"viel","kontostand":10}""")
        // kontonummer given as a JSON number where the other pushes give a string.
        push("""{"type":"Kontostand_1.0","kontonummer":1234567,"grenzbetrag":200,"kontostand":180}""")
        // None of the four pushes may leave any notification.
        assertTrue(notifications().isEmpty())
    }

    companion object {
        /**
         * Passed to onNewToken; the bank stores the push rule under this token.
         */
        const val TOKEN = "fcm-token-2"
    }
}
