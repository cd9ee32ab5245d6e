/*
 * Books advisory appointments through the contact menu's wizard against the stub bank and checks
 * what the bank then holds. The wizard steps are topic, branch, adviser, a slot next week, the
 * message or mortgage step, and confirmation. chooseTopic and chooseBranchFromList walk the first
 * two steps. pickFirstSlotNextWeek handles the week and time-slot pagers and returns the slot's
 * start, which the tests use to find the appointment in server.bank.termine. Those lookups compare
 * customer and topic by identity, so they must use the bank's own objects. Some tests add branches
 * and advisers to the bank before registering.
 */
package apptest.contact

import android.content.Intent
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import apptest.AppTest
import bankstub.Advisor
import bankstub.Appointment
import bankstub.Branch
import bankstub.today
import de.prirovik.ihb.bankingapp.core.view.FloatingLabelTriggerView
import de.prirovik.ihb.mobile.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import ui.pager2.ViewPagerAdapter

class AppointmentBookingTest : AppTest() {

    /**
     * Hours and minutes, as the slots and the summary show them.
     */
    private val zeit = DateTimeFormatter.ofPattern("HH:mm")

    /** Starts the booking from the contact menu and picks [thema] on the topic step. */
    private fun chooseTopic(thema: String) {
        registerAndGoHome()
        openContact(R.string.toolbar_kontakt_terminvereinbaren)
        app.waitForText(thema)
        app.clickText(thema).click(R.id.button_next)
        app.waitUntil("the branches") { app.shows(R.id.spinner) }
    }

    /** Picks [branch] from the branch search's suggestion list. */
    private fun chooseBranchFromList(branch: Branch) {
        // Types the part of the name after its last '-' to filter, then clicks the field to open
        // the suggestions; "Filiale Musterstadt-Süd" types "Süd".
        app.type(R.id.spinner, branch.name.substringAfterLast('-')).click(R.id.spinner)
        app.clickText(branch.name).click(R.id.button_next)
    }

    /** Swipes to next week, taps [dayOfWeek] and its first free slot; returns the slot's start. */
    private fun pickFirstSlotNextWeek(dayOfWeek: DayOfWeek): java.time.LocalDateTime {
        app.waitUntil("the week") { app.shows(R.id.weekdaypicker_pager) }
        val wochen = app.view<ViewPager>(R.id.weekdaypicker_pager)
        // Page 1 of the week pager is taken as next week, which the date computed further down
        // assumes.
        wochen.currentItem = 1
        app.settle()
        // Indexed by DayOfWeek.ordinal, so this list must stay in order from Monday to Sunday.
        val tagIds = listOf(R.id.montag, R.id.dienstag, R.id.mittwoch, R.id.donnerstag, R.id.freitag, R.id.samstag, R.id.sonntag)
        (wochen.adapter as ViewPagerAdapter).getViewAt(1)!!.findViewById<View>(tagIds[dayOfWeek.ordinal]).findViewById<View>(R.id.tag).performClick()
        app.settle()
        val tage = app.view<ViewPager>(R.id.timeslotpicker_pager)
        var slot: TextView? = null
        // Slots may not be there at once. The wait looks on the current day page for the first
        // shown text of the form "09:00 - 09:30".
        app.waitUntil("a free slot") {
            slot = (tage.adapter as ViewPagerAdapter).getViewAt(tage.currentItem)
                ?.let { find(it) { v -> v is TextView && v.isShown && v.text.matches(Regex("\\d\\d:\\d\\d - \\d\\d:\\d\\d")) } } as TextView?
            slot != null
        }
        (slot!!.parent as View).performClick()
        app.settle()
        // Takes the Monday after today, then that day or the next dayOfWeek from it. For a
        // Wednesday today and TUESDAY, that is next week's Tuesday. This agrees with pager page 1
        // only if weeks there start on Monday.
        val tag = today().with(TemporalAdjusters.next(DayOfWeek.MONDAY)).with(TemporalAdjusters.nextOrSame(dayOfWeek))
        // The first five characters of the slot text are its start time.
        return tag.atTime(LocalTime.parse(slot!!.text.substring(0, 5)))
    }

    /**
     * Topic, branch from the search list, adviser of two, next week's slot, message step (the phone
     * number is required), confirmation: the bank holds the appointment; the success screen adds it
     * to the calendar, and it is listed under Meine Termine.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h2000dp")
    fun bookingWithMessageIsHeldByTheBankAndListed() {
        // A non-mortgage topic with more than one adviser at F1, so the adviser step really asks
        // and no mortgage step is added.
        val thema = server.bank.themen.first { !it.baufinanzierung && server.bank.berater.count { b -> it.id in b.themen && b.filiale.id == "F1" } > 1 }
        val filiale = server.bank.filialen.first { it.id == "F1" }
        // last() picks one particular adviser among several, and the bank must record exactly that
        // one.
        val berater = server.bank.berater.last { thema.id in it.themen && it.filiale === filiale }
        chooseTopic(thema.bezeichnung)
        chooseBranchFromList(filiale)
        app.waitForText(text(R.string.kontakt_terminvereinbarung_beraterauswahl_beliebigerberater))
        app.clickText("${berater.vorname} ${berater.nachname}").click(R.id.button_next)
        val start = pickFirstSlotNextWeek(DayOfWeek.TUESDAY)
        app.click(R.id.button_next)
        app.waitUntil("the message step") { app.shows(R.id.nachricht) }
        app.type(R.id.email, kunde.email).type(R.id.nachricht, "Bitte mit Unterlagen").click(R.id.button_next)
        // Submitting without a phone number brings up the empty-number validation, which shows the
        // field is required.
        app.waitForText(text(R.string.validation_telefonnummer_empty))
        app.type(R.id.telefonnummer, kunde.telefon).click(R.id.button_next)
        // The end is start plus the topic's dauer in minutes; a 10:00 start with dauer 45 shows
        // "10:00 - 10:45" followed by the clock word.
        app.waitForText("${zeit.format(start)} - ${zeit.format(start.plusMinutes(thema.dauer.toLong()))} ${text(R.string.kontakt_terminvereinbarung_success_uhr)}")
        app.click(R.id.button_next)
        app.waitUntil("the success screen") { app.shows(R.id.buttonZurueck) }
        // single() fails if the booking was stored twice or not at all.
        val termin = server.bank.termine.single { it.customer === kunde && it.start == start && it.thema === thema }
        assertEquals(berater, termin.berater)
        assertTrue(app.texts().any { it.contains("${berater.anrede} ${berater.nachname}") && it.contains(filiale.name) })

        app.click(R.id.terminButton)
        // The calendar entry leaves the app as an external insert intent, with its begin time
        // being the slot's start in the system time zone.
        val kalender = app.externalIntents.last()
        assertEquals(Intent.ACTION_INSERT, kalender.action)
        assertEquals(start.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), kalender.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
        app.click(R.id.buttonZurueck)
        openContact(R.string.toolbar_kontakt_meinetermine)
        // The booked day appears in Meine Termine in German long form.
        app.waitForText(DateTimeFormatter.ofPattern("EEEE, dd.MM.yyyy", java.util.Locale.GERMANY).format(start))
    }

    /**
     * The campaign's details book on the campaign's topic: the topic step takes it by its name and
     * goes straight on to the branch step; the appointment the bank holds is on that topic.
     */
    @Test
    fun bookingFromTheCampaignTakesItsTopic() {
        // The campaign's booking action carries the topic's name, and single() requires that name
        // to belong to exactly one topic.
        val name = server.bank.kampagnen.first().aktionen.toMap().getValue("termin_vereinbaren")
        val thema = server.bank.themen.single { it.bezeichnung == name }
        registerAndGoHome()
        // Picasso hands a loaded image over after 200 ms of device time, which passes here only as the test lets it.
        app.waitUntil("the campaign banner") { app.advance(50).shows(R.id.banner) }
        app.click(R.id.banner)
        // The topic step is skipped: the branch step follows at once.
        app.clickText(text(R.string.kontakt_terminvereinbarung_title))
        app.waitUntil("the branches") { app.shows(R.id.spinner) }
        chooseBranchFromList(server.bank.filialen.first { it.id == "F1" })
        app.waitForText(text(R.string.kontakt_terminvereinbarung_beraterauswahl_beliebigerberater))
        // Any adviser is accepted here, so only the topic of the stored appointment is checked.
        app.clickText(text(R.string.kontakt_terminvereinbarung_beraterauswahl_beliebigerberater)).click(R.id.button_next)
        val start = pickFirstSlotNextWeek(DayOfWeek.MONDAY)
        app.click(R.id.button_next)
        app.waitUntil("the message step") { app.shows(R.id.nachricht) }
        app.type(R.id.email, kunde.email).type(R.id.telefonnummer, kunde.telefon).click(R.id.button_next)
        // The summary names the campaign's topic.
        app.waitForText(name)
        app.click(R.id.button_next)
        app.waitUntil("the success screen") { app.shows(R.id.buttonZurueck) }
        assertEquals(thema, server.bank.termine.single { it.customer === kunde && it.start == start }.thema)
    }

    /**
     * Mortgage topic: the branch is tapped on the map, its only adviser is taken without asking, and
     * the mortgage step's project, amounts and contact data reach the bank with the booking.
     */
    @Test
    fun mortgageBookingFromTheMapCarriesTheFinancingData() {
        val thema = server.bank.themen.first { it.baufinanzierung }
        // Groups the topic's advisers by branch and takes a branch with exactly one, so no adviser
        // step is shown.
        val berater = server.bank.berater.filter { thema.id in it.themen }.groupBy { it.filiale }.values.first { it.size == 1 }.single()
        chooseTopic(thema.bezeichnung)
        val karte = app.view<ViewGroup>(R.id.map)
        // Markers carry the branch's breite and laenge in their contentDescription; the wait lasts
        // until the map has added them.
        app.waitUntil("the markers") { find(karte) { it.contentDescription?.contains("${berater.filiale.breite},${berater.filiale.laenge}") == true } != null }
        find(karte) { it.contentDescription?.contains("${berater.filiale.breite},${berater.filiale.laenge}") == true }!!.performClick()
        app.settle()
        assertTrue(berater.filiale.name in app.texts())
        app.click(R.id.button_next)
        val start = pickFirstSlotNextWeek(DayOfWeek.WEDNESDAY)
        app.click(R.id.button_next)
        app.waitUntil("the mortgage step") { app.shows(R.id.finanzierungssumme) }
        // The project field opens a choice dialog, in which Kauf is picked and confirmed.
        app.view<FloatingLabelTriggerView>(R.id.vorhaben).trigger.performClick()
        app.clickText(text(R.string.kontakt_terminvereinbarung_baufinanzierung_vorhaben_kauf)).clickText(text(R.string.generic_ok))
        app.type(R.id.finanzierungssumme, "250000").type(R.id.einkommen, "4200").type(R.id.email, kunde.email)
            .type(R.id.telefonnummer, kunde.mobil).click(R.id.button_next)
        app.waitForText(berater.filiale.name)
        app.click(R.id.button_next)
        app.waitUntil("the success screen") { app.shows(R.id.buttonZurueck) }
        val termin = server.bank.termine.single { it.customer === kunde && it.start == start && it.thema === thema }
        assertEquals(berater, termin.berater)
        // The mortgage data reach the bank as JSON with two decimals, so the typed 250000 is
        // stored as 250000.00.
        assertEquals("""{"vorhaben":"Kauf","finanzwunsch":250000.00,"einkommen":4200.00}""", termin.baufinanzierung.toString())
    }

    /**
     * A branch with no free slot in the next two weeks: the warning offers another branch, which
     * leads back to the branch step; the booking then goes on with another branch.
     */
    @Test
    fun noFreeSlotsLeadBackToTheBranchStep() {
        val thema = server.bank.themen.first { it.id == "KON" }
        // A branch and adviser added only for this test; the bank offers no free slot there, which
        // brings up the warning.
        val geschlossen = Branch("F9", "Filiale Musterstadt-Süd", "Südweg 3", "12349", "Musterstadt", 13.41, 52.48, mapOf())
        server.bank.filialen += geschlossen
        server.bank.berater += Advisor("B9", "Herr", "Paul", "Schmidt", "901", geschlossen, setOf(thema.id))
        chooseTopic(thema.bezeichnung)
        chooseBranchFromList(geschlossen)
        app.waitForText(text(R.string.kontakt_terminvereinbarung_terminauswahl_warnung_title))
        // The warning's change-branch button leads back to the branch step instead of ending the
        // booking.
        app.clickText(text(R.string.kontakt_terminvereinbarung_terminauswahl_warnung_button_filialeaendern))
        app.waitUntil("the branch step") { app.shows(R.id.spinner) }
        chooseBranchFromList(server.bank.filialen.first { it.id == "F2" })
        // F2 must offer a free Thursday slot next week for the booking to go on.
        pickFirstSlotNextWeek(DayOfWeek.THURSDAY)
        app.click(R.id.button_next)
        app.waitUntil("the message step") { app.shows(R.id.nachricht) }
    }
}
