/*
 * Checks the contact flows when the bank's configuration switches off appointment booking and the
 * message box. The @Before hook changes the stub's configuration before each test registers, so
 * the contact menu leads to the plain request and contact forms. Each test first submits an
 * invalid form and asserts that no message reached the stub. It then corrects the one field and
 * checks the message the stub received.
 */
package apptest.contact

import apptest.AppTest
import bankstub.today
import de.prirovik.ihb.mobile.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.time.LocalTime

/** The contact jobs of an institute without appointment booking and without the message box. */
class RequestAndFormTest : AppTest() {

    @Before
    fun ohneTerminvereinbarungUndPostfach() {
        // Set before each test registers, so the app sees these settings from its first
        // configuration load.
        server.bank.konfigurationAbweichend += mapOf("terminvereinbarungAktiv" to false, "solnonorAktiv" to false)
    }

    /**
     * Termin vereinbaren opens the request form: a time range ending before it starts is refused;
     * with a day and a range the request reaches the bank as a message, and the confirmation closes the form.
     */
    @Test
    fun appointmentRequestRefusesAReversedRangeAndIsSent() {
        val vorher = kunde.nachrichten.size
        val tag = today().plusDays(3)
        registerAndGoHome()
        openContact(R.string.toolbar_kontakt_terminvereinbaren)
        app.waitUntil("the request form") { app.shows(R.id.von) }
        app.type(R.id.thema, "Baufinanzierung").type(R.id.email, kunde.email).type(R.id.telefonnummer, kunde.telefon)
            .type(R.id.nachricht, "Ich möchte über eine Finanzierung sprechen.")
        pickDate(R.id.datum, tag)
        pickTime(R.id.von, LocalTime.of(16, 0))
        // 16:00 to 10:00 ends before it starts and must be refused.
        pickTime(R.id.bis, LocalTime.of(10, 0))
        app.click(R.id.button_send)
        app.waitForText(text(R.string.validation_terminanfrage_vonbis_invalid))
        assertEquals(vorher, kunde.nachrichten.size)

        // Only the end time changes, to 18:00; date and the other fields keep their values.
        pickTime(R.id.bis, LocalTime.of(18, 0))
        app.click(R.id.button_send)
        app.waitForText(text(R.string.kontakt_terminanfrage_dialog_description))
        val anfrage = kunde.nachrichten.last()
        // The topic becomes the subject after the fixed 'Terminanfrage: ' prefix.
        assertEquals("Terminanfrage: Baufinanzierung", anfrage.betreff)
        // The text starts with the message and must also hold the phone number, the day in ISO
        // form as LocalDate prints it, and both times.
        assertTrue(anfrage.text, anfrage.text.startsWith("Ich möchte über eine Finanzierung sprechen.") &&
            kunde.telefon in anfrage.text && "$tag" in anfrage.text && "16:00" in anfrage.text && "18:00" in anfrage.text)
        app.clickText(text(R.string.generic_ok))
        app.waitUntil("home") { app.shows(R.id.kontakt) }
    }

    /** Nachricht schreiben opens the contact form: an address without @ is refused; the message goes out after approval. */
    @Test
    fun contactFormRefusesABadAddressAndSendsAfterApproval() {
        val vorher = kunde.nachrichten.size
        registerAndGoHome()
        openContact(R.string.toolbar_kontakt_nachrichtschreiben)
        app.waitForText(text(R.string.kontakt_kontaktformular_title))
        app.type(R.id.thema, "Adressänderung").type(R.id.email, "kunde.example.org")
            .type(R.id.nachricht, "Ich bin umgezogen.").click(R.id.button_send)
        app.waitForText(text(R.string.validation_email_invalid))
        assertEquals(vorher, kunde.nachrichten.size)

        // Only the address is retyped; the other fields keep their text from the refused attempt.
        app.type(R.id.email, kunde.email).click(R.id.button_send)
        app.waitUntil("the approval") { app.shows(R.id.button_noop) }
        app.click(R.id.button_noop)
        app.waitForText(text(R.string.kontakt_kontaktformular_transaktion_successful))
        val nachricht = kunde.nachrichten.last()
        assertEquals(listOf("ANFRAGE", "Adressänderung", "Ich bin umgezogen."), listOf(nachricht.art, nachricht.betreff, nachricht.text))
    }
}
