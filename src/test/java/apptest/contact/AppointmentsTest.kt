/*
 * Checks Meine Termine against appointments the test adds to the stub bank before registering: a
 * later one on another day, and a cancelled one the day before it. The list's order is checked
 * through the positions of day headers and topics among the screen's texts. The detail view must
 * show adviser, documents and times, and cancelling there marks the bank's appointment abgesagt.
 */
package apptest.contact

import apptest.AppTest
import bankstub.Appointment
import de.prirovik.ihb.mobile.app.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.format.DateTimeFormatter
import java.util.Locale

class AppointmentsTest : AppTest() {

    private val tag = DateTimeFormatter.ofPattern("EEEE, dd.MM.yyyy", Locale.GERMANY)
    private val zeit = DateTimeFormatter.ofPattern("HH:mm")

    /**
     * Meine Termine lists the customer's appointments under a header per day, earliest first, without
     * cancelled ones; one opens with adviser and documents, and cancelling it removes it from the list.
     */
    @Test
    fun myAppointmentsListsThemByDayAndCancelsOne() {
        val bank = server.bank
        // The customer's earliest open appointment from the bank's data; minBy fails if there is
        // none.
        val erster = bank.termine.filter { it.customer === kunde && !it.abgesagt }.minBy { it.start }
        val thema = bank.themen.first { it.id == "KON" }
        // Two days later at 14:00, so it gets a day header of its own after the first.
        val start = erster.start.plusDays(2).withHour(14).withMinute(0)
        val zweiter = Appointment(bank.nextId("M"), kunde, thema, bank.berater.first { thema.id in it.themen }, start,
            start.plusMinutes(thema.dauer.toLong()))
        // The day before the second one, marked cancelled, so its day header must not appear.
        val abgesagt = Appointment(bank.nextId("M"), kunde, thema, zweiter.berater, start.minusDays(1), start.minusDays(1).plusMinutes(30),
            abgesagt = true)
        bank.termine += listOf(zweiter, abgesagt)
        registerAndGoHome()
        openContact(R.string.toolbar_kontakt_meinetermine)
        app.waitForText(thema.bezeichnung)
        val texts = app.texts()
        val reihe = listOf(tag.format(erster.start), erster.thema.bezeichnung, tag.format(zweiter.start), thema.bezeichnung).map { texts.indexOf(it) }
        // All four texts must be found, in this order: the earliest day, its topic, the later day,
        // its topic.
        assertTrue("$reihe in $texts", reihe.none { it < 0 } && reihe == reihe.sorted())
        assertFalse(texts.toString(), tag.format(abgesagt.start) in texts)

        app.clickText(thema.bezeichnung)
        val b = zweiter.berater
        app.waitForText("${b.anrede} ${b.vorname} ${b.nachname}")
        assertTrue(app.texts().any { it.contains(thema.unterlagen.first()) })
        assertTrue("${zeit.format(zweiter.start)} - ${zeit.format(zweiter.ende)} ${text(R.string.kontakt_terminvereinbarung_success_uhr)}" in app.texts())
        app.click(R.id.button_delete).clickText(text(R.string.kontakt_terminuebersicht_delete_button))
        app.waitForText(text(R.string.kontakt_terminuebersicht_stornieren_warnung_title))
        // The bank marks the appointment cancelled before the warning is confirmed.
        assertTrue(zweiter.abgesagt)
        app.clickText(text(R.string.generic_ok))
        // The wait needs KON's name to be gone while the first topic stays, so the first
        // appointment must have another topic.
        app.waitUntil("the list without it") { erster.thema.bezeichnung in app.texts() && thema.bezeichnung !in app.texts() }
    }
}
