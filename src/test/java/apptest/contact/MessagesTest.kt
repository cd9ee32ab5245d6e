package apptest.contact

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.widget.ViewFlipper
import apptest.AppTest
import bankstub.Campaign
import bankstub.Message
import bankstub.now
import bankstub.today
import de.prirovik.ihb.mobile.app.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBitmapFactory
import java.io.File
import java.time.Duration

class MessagesTest : AppTest() {

    /** Opens the messages overview and, when given, one of its boxes. */
    private fun openBox(@androidx.annotation.StringRes box: Int?) {
        openContact(R.string.toolbar_kontakt_meinenachrichten)
        app.waitForText(text(R.string.kontakt_solnonor_nachrichtenuebersicht_eingang_title))
        if (box != null) app.clickText(text(box))
    }

    /** The bytes of the file the app handed to a viewer (its FileProvider URI points into the app's cache). */
    private fun viewedFile(): ByteArray {
        val view = app.externalIntents.last()
        assertEquals(Intent.ACTION_VIEW, view.action)
        return File(app.activity.cacheDir, view.data!!.path!!.removePrefix("/cache/")).readBytes()
    }

    private fun menu(id: Int) {
        shadowOf(app.activity).clickMenuItem(id)
        app.settle()
    }

    /** Attaches a file the user picks in the system's file picker. */
    private fun attachFile(name: String, type: String, bytes: ByteArray) {
        menu(R.id.action_nachrichtenuebersicht_attachment)
        app.answerExternal(Activity.RESULT_OK, Intent().setData(PickedFiles.add(name, type, bytes)))
    }

    /** Attaches a photo: grants the camera permission when asked, the camera writes a JPEG to the app's file. */
    private fun attachPhoto(): Int {
        menu(R.id.action_nachrichtenuebersicht_camera)
        shadowOf(app.activity).lastRequestedPermission?.let { frage ->
            shadowOf(app.activity.application).grantPermissions(*frage.requestedPermissions)
            app.activity.onRequestPermissionsResult(frage.requestCode, frage.requestedPermissions, IntArray(frage.requestedPermissions.size))
            app.settle()
        }
        val ziel = app.externalIntents.last().getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        val foto = File(app.activity.cacheDir, ziel.path!!.removePrefix("/cache/"))
        foto.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        app.answerExternal(Activity.RESULT_OK, Intent())
        return foto.length().toInt()
    }

    /** Lets the polls run until the bank's virus scan has judged every attachment (no row shows the upload state). */
    private fun waitForScan() = app.waitUntil("the virus scan") {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        find(app.activity.window.decorView) { it.id == R.id.kuko_upload_state && (it as ViewFlipper).displayedChild == 0 } == null
    }

    private fun approve() {
        app.waitUntil("the approval") { app.shows(R.id.button_noop) }
        app.click(R.id.button_noop)
        app.waitForText("freigegeben")
    }

    /**
     * The overview counts the unread answers; the inbox lists the answers alone, newest first; reading
     * one marks it read (the count drops) and its attachment opens with the bank's bytes.
     */
    @Test
    fun inboxCountsUnreadAndReadingOneClearsIt() {
        kunde.nachrichten += Message(server.bank.nextId("K"), "ANTWORT", "Konto", "Ihr Konto ist eingerichtet.", now().minusHours(1), false)
        // Unread, whichever test of the class read it before.
        val karten = kunde.nachrichten.first { it.art == "ANTWORT" && it.betreff == "Karten" }.apply { gelesen = false }
        val antworten = kunde.nachrichten.filter { it.art == "ANTWORT" && !it.geloescht }.sortedByDescending { it.erstellt }
        val ungelesen = antworten.count { !it.gelesen }
        registerAndGoHome()
        openBox(null)
        val eingang = text(R.string.kontakt_solnonor_nachrichtenuebersicht_eingang_title)
        // The count beside the inbox shows once the bank has answered its own request (hidden before).
        val anzahl = { app.texts().let { it[it.indexOf(eingang) + 1] } }
        app.waitUntil("the unread count") { anzahl().toIntOrNull() != null }
        assertEquals("$ungelesen", anzahl())

        app.clickText(eingang)
        app.waitForText(antworten.first().text)
        val texts = app.texts()
        assertEquals(antworten.map { texts.indexOf(it.text) }.sorted(), antworten.map { texts.indexOf(it.text) })
        assertTrue(kunde.nachrichten.filter { it.art != "ANTWORT" }.none { it.text in texts })
        app.clickText(karten.text)
        app.waitForText(karten.anhaenge.first().dateiname)
        app.waitUntil("the answer marked read at the bank") { karten.gelesen }
        app.clickText(karten.anhaenge.first().dateiname)
        app.waitUntil("the attachment") { app.externalIntents.any { it.action == Intent.ACTION_VIEW } }
        assertEquals(karten.anhaenge.first().mimeType, app.externalIntents.last().type)
        assertArrayEquals(karten.anhaenge.first().bytes, viewedFile())
        app.back().back()
        app.waitUntil("the count less one") { anzahl() == "${ungelesen - 1}" }
    }

    /** A message is deleted from its page; a reply to an answer takes its subject and quotes it, and goes out after approval. */
    @Test
    fun deleteOneAndReplyToAnother() {
        val willkommen = kunde.nachrichten.first { it.art == "ANTWORT" && it.betreff == "Willkommen" }
        val karten = kunde.nachrichten.first { it.art == "ANTWORT" && it.betreff == "Karten" }
        registerAndGoHome()
        openBox(R.string.kontakt_solnonor_nachrichtenuebersicht_eingang_title)
        app.waitForText(willkommen.text)
        app.clickText(willkommen.text)
        app.waitForText(willkommen.betreff)
        menu(R.id.action_nachrichtendetails_delete)
        app.clickText(text(R.string.kontakt_solnonor_nachrichtenuebersicht_details_fragen_delete_button))
        app.waitUntil("the inbox without it") { karten.text in app.texts() && willkommen.text !in app.texts() }
        assertTrue(willkommen.geloescht)

        app.clickText(karten.text)
        app.waitUntil("the reply button") { app.shows(R.id.button_reply) }
        app.click(R.id.button_reply)
        app.waitUntil("the reply") { app.shows(R.id.button_send) && karten.betreff in app.texts() }
        app.type(R.id.nachricht, "Danke, angekommen.").click(R.id.button_send)
        approve()
        val antwort = kunde.nachrichten.last()
        assertEquals("ANFRAGE" to karten.betreff, antwort.art to antwort.betreff)
        assertTrue(antwort.text, antwort.text.startsWith("Danke, angekommen.") && antwort.text.endsWith(karten.text))
    }

    /**
     * A new message: sending without a subject is refused; with topic, text, a picked file and a photo
     * it goes out after approval, and the sent attachment opens again from the outbox with its bytes.
     */
    @Test
    fun newMessageWithFileAndPhoto() {
        val vorher = kunde.nachrichten.size
        val pdf = "%PDF-1.4 Vertrag".toByteArray()
        registerAndGoHome()
        openContact(R.string.toolbar_kontakt_nachrichtschreiben)
        app.waitForText("Kredit")
        app.clickText(text(R.string.generic_cancel))
        app.type(R.id.nachricht, "Ich möchte einen Kredit beantragen.").click(R.id.button_send)
        app.waitForText(text(R.string.validation_thema_empty))
        assertEquals(vorher, kunde.nachrichten.size)

        app.view<de.prirovik.ihb.bankingapp.core.view.FloatingLabelTriggerView>(R.id.betreff).trigger.performClick()
        app.clickText("Kredit").clickText(text(R.string.generic_ok))
        attachFile("Vertrag.pdf", "application/pdf", pdf)
        val fotoBytes = attachPhoto()
        waitForScan()
        app.click(R.id.button_send)
        approve()
        val gesendet = kunde.nachrichten.last()
        assertEquals(listOf("ANFRAGE", "Kredit", "Ich möchte einen Kredit beantragen."), listOf(gesendet.art, gesendet.betreff, gesendet.text))
        // The two uploads reach the bank in either order.
        val vertrag = gesendet.anhaenge.single { it.mimeType == "application/pdf" }
        assertEquals(listOf(pdf.size, fotoBytes), listOf(vertrag.bytes.size, gesendet.anhaenge.single { it !== vertrag }.bytes.size))

        app.back()
        openBox(R.string.kontakt_solnonor_nachrichtenuebersicht_ausgang_title)
        app.waitForText(gesendet.text)
        app.clickText(gesendet.text)
        app.waitForText(vertrag.dateiname)
        app.clickText(vertrag.dateiname)
        app.waitUntil("the attachment") { app.externalIntents.lastOrNull()?.action == Intent.ACTION_VIEW }
        assertArrayEquals(pdf, viewedFile())
    }

    /** Leaving a new message offers to save it as a draft; a stored draft is edited from its page and sent. */
    @Test
    fun draftSavedOnLeavingAndAnotherSent() {
        val entwurf = kunde.nachrichten.first { it.art == "ENTWURF" }
        registerAndGoHome()
        openContact(R.string.toolbar_kontakt_nachrichtschreiben)
        app.waitForText("Karten")
        app.clickText("Karten").clickText(text(R.string.generic_ok))
        app.type(R.id.nachricht, "Meine Karte ist noch nicht da.").back()
        app.clickText(text(R.string.solnonor_nachrichtschreiben_schliessen_positiv))
        app.waitUntil("home") { app.shows(R.id.kontakt) }
        assertTrue(kunde.nachrichten.any { it.art == "ENTWURF" && it.betreff == "Karten" && it.text == "Meine Karte ist noch nicht da." })

        openBox(R.string.kontakt_solnonor_nachrichtenuebersicht_entwuerfe_title)
        app.waitForText(entwurf.text.trim())
        app.clickText(entwurf.text)
        app.waitUntil("the draft") { app.shows(R.id.button_reply) }
        app.click(R.id.button_reply)
        app.waitUntil("the editor") { app.shows(R.id.button_send) && entwurf.betreff in app.texts() }
        app.type(R.id.nachricht, "Bitte senden Sie mir die Kontoauszüge.").click(R.id.button_send)
        approve()
        assertEquals(listOf("ANFRAGE", "Bitte senden Sie mir die Kontoauszüge."), listOf(entwurf.art, entwurf.text))
    }

    /** A campaign's "write a message" names its topic: the editor takes it without asking, and the message goes out with it. */
    @Test
    fun campaignMessageCarriesItsTopic() {
        server.bank.kampagnen.clear()
        server.bank.kampagnen += Campaign(null, today().minusDays(1), today().plusDays(9), "/kampagnen/depot.png", null,
            "Depotwochen", "Fragen Sie uns.", listOf("nachricht_schreiben" to "Wertpapiere"))
        registerAndGoHome()
        // Picasso hands a loaded image over after 200 ms of device time, which passes here only as the test lets it.
        app.waitUntil("the banner") { app.advance(50).shows(R.id.banner) }
        app.click(R.id.banner)
        app.waitForText("Depotwochen")
        app.clickText(text(R.string.solnonor_nachrichtschreiben_title))
        app.waitUntil("the editor with its topic") { app.shows(R.id.button_send) && "Wertpapiere" in app.texts() }
        assertFalse(text(R.string.generic_ok) in app.texts())
        app.type(R.id.nachricht, "Ich möchte ein Depot eröffnen.").click(R.id.button_send)
        approve()
        val gesendet = kunde.nachrichten.last()
        assertEquals(listOf("ANFRAGE", "Wertpapiere", "Ich möchte ein Depot eröffnen."), listOf(gesendet.art, gesendet.betreff, gesendet.text))
    }

    /** An attachment the bank's virus scan finds infected keeps the message from being sent. */
    @Test
    fun infectedAttachmentIsNotSent() {
        val vorher = kunde.nachrichten.size
        registerAndGoHome()
        openContact(R.string.toolbar_kontakt_nachrichtschreiben)
        app.waitForText("Konto")
        app.clickText("Konto").clickText(text(R.string.generic_ok))
        app.type(R.id.nachricht, "Siehe Anhang.")
        attachFile("Scan.txt", "text/plain", "X5O!P%@AP[4\\PZX54(P^)7CC)7}\$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!\$H+H*".toByteArray())
        waitForScan()
        app.click(R.id.button_send)
        app.waitForText(text(R.string.error_solnonor_nachricht_anhaengenichtvirenfrei_title))
        assertFalse(app.shows(R.id.button_noop))
        assertEquals(vorher, kunde.nachrichten.size)
    }

    /**
     * A picked file named a JPEG that holds no image, and one the picker gives no type for, are attached as they are:
     * the message goes out with both, their bytes unchanged.
     */
    @Test
    fun pickedFilesThatAreNoImageOrHaveNoTypeAreSentAsTheyAre() {
        registerAndGoHome()
        openContact(R.string.toolbar_kontakt_nachrichtschreiben)
        app.waitForText("Konto")
        app.clickText("Konto").clickText(text(R.string.generic_ok))
        app.type(R.id.nachricht, "Siehe Anhänge.")
        // As on a device, bytes that are no image decode to nothing.
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        attachFile("Beleg.jpg", "image/jpeg", "kein Bild".toByteArray())
        val notiz = File(System.getProperty("java.io.tmpdir"), "Notiz.txt").apply { writeText("Notiz") }
        menu(R.id.action_nachrichtenuebersicht_attachment)
        app.answerExternal(Activity.RESULT_OK, Intent().setData(Uri.fromFile(notiz)))
        waitForScan()
        app.click(R.id.button_send)
        approve()
        assertEquals(setOf("kein Bild", "Notiz"), kunde.nachrichten.last().anhaenge.map { String(it.bytes) }.toSet())
    }

    /** A draft's attachment is already at the bank: opened from the drafts and sent, it goes out with it after approval. */
    @Test
    fun draftWithAttachmentIsSent() {
        val anhang = bankstub.Attachment(server.bank.nextId("A"), "Antrag.pdf", "application/pdf", "%PDF-1.4 Antrag".toByteArray(), "KEIN_VIRUS_GEFUNDEN")
        val entwurf = Message(server.bank.nextId("K"), "ENTWURF", "Allgemeine Anfrage", "Anbei mein Antrag.", now(), true, mutableListOf(anhang))
        kunde.nachrichten += entwurf
        registerAndGoHome()
        openBox(R.string.kontakt_solnonor_nachrichtenuebersicht_entwuerfe_title)
        app.waitForText(entwurf.text)
        app.clickText(entwurf.text)
        app.waitUntil("the draft") { app.shows(R.id.button_reply) }
        app.click(R.id.button_reply)
        app.waitUntil("the editor with the attachment, loaded") { app.shows(R.id.button_send) && anhang.dateiname in app.texts() && !app.loading() }
        app.click(R.id.button_send)
        approve()
        assertEquals(listOf("ANFRAGE", listOf(anhang)), listOf(entwurf.art, entwurf.anhaenge))
    }
}
