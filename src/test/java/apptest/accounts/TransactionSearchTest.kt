/*
 * Tests the transaction search opened from the giro account. It covers a period beyond 90 days
 * that needs approval, reversed amount bounds, a cancelled approval, and dates picked by hand.
 * openSearch logs in, opens the account and waits for the form. hits gives the expected results:
 * the stub's booked giro entries from a start day on, newest first, filtered by each test's match.
 * Results are compared through the amount texts the result list shows.
 */
package apptest.accounts

import apptest.AppTest
import bankstub.today
import de.prirovik.ihb.mobile.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.annotation.Config
import java.math.BigDecimal
import java.time.LocalDate

@Config(qualifiers = "h2000dp")
class TransactionSearchTest : AppTest() {

    private fun openSearch() {
        registerAndGoHome()
        openAccount(giro)
        app.clickText("Welredex")
        app.waitUntil("the search form") { app.shows(R.id.suchbegriff_edit) }
    }

    /**
     * Flagged entries are left out, and the start day is inclusive; no upper bound is applied.
     */
    private fun hits(von: LocalDate, match: (bankstub.Tx) -> Boolean) =
        giro.umsaetze.filter { !it.vorgemerkt && !it.datum.isBefore(von) && match(it) }.sortedByDescending { it.datum }

    /**
     * A search over the current year reaches further back than 90 days, so it is approved first; the results show the
     * range, the first three words searched, the number of hits and the hits, each opening its details.
     */
    @Test
    fun aSearchOverTheYearIsApprovedAndListsItsHits() {
        openSearch()
        // Four words are typed, but the results header quotes only the first three;
        // zeitraum_option5 is the period starting on the year's first day.
        app.type(R.id.suchbegriff_edit, "Miete Hausverwaltung Beispiel Nebenkosten").click(R.id.zeitraum_option5).click(R.id.button)
        app.waitUntil("the approval methods") { app.shows(R.id.button_noop) }
        app.click(R.id.button_noop)
        val von = today().withDayOfYear(1)
        val hits = hits(von) { it.empfaenger == "Hausverwaltung Beispiel" && "Miete" in it.text }
        app.waitForText("Umsatzsuchergebnis Zeitraum")
        // The header joins the range, the quoted first three words and the hit count with commas.
        assertEquals("Umsatzsuchergebnis Zeitraum: ${german(von)} - ${german(today())}, \"Miete Hausverwaltung Beispiel\", ${hits.size}",
            app.texts(R.id.list_view).first())
        assertEquals(hits.map { euro(it.betrag) }, app.texts(R.id.list_view).filter { it.endsWith(" €") })
        app.clickText(hits.first().empfaenger)
        app.waitForText("Umsatzdetails Buchungstext")
    }

    /** 90 days need no approval; amount bounds entered the wrong way round are swapped, debits only. */
    @Test
    fun reversedAmountBoundsAreSwapped() {
        openSearch()
        // zeitraum_option4 is the 90-day period, which asks no approval; buchungsart_option2
        // limits the search to debits.
        app.click(R.id.zeitraum_option4).click(R.id.buchungsart_option2)
        // The lower bound 1000 exceeds the upper 100, so the search is expected to use 100 to
        // 1000.
        app.type(R.id.betrag_von, "1000").type(R.id.betrag_bis, "100").click(R.id.button)
        app.waitForText("Umsatzsuchergebnis Zeitraum")
        assertFalse(app.shows(R.id.button_noop))
        // Matches debits whose absolute amount lies between 100 and 1000 inclusive: -100,00 and
        // -1.000,00 count, +500,00 does not. Starting 89 days back gives 90 days counting today.
        val hits = hits(today().minusDays(89)) { it.betrag.signum() < 0 && it.betrag.abs() in BigDecimal(100)..BigDecimal(1000) }
        assertEquals(hits.map { euro(it.betrag) }, app.texts(R.id.list_view).filter { it.endsWith(" €") })
    }

    /** Leaving the approval unapproved goes back to the search form, its entries kept. */
    @Test
    fun anUnapprovedSearchReturnsToTheForm() {
        openSearch()
        app.type(R.id.suchbegriff_edit, "Gehalt").click(R.id.zeitraum_option6).click(R.id.button)
        app.waitUntil("the approval methods") { app.shows(R.id.button_noop) }
        // Back raises the cancel question, and answering yes abandons the approval.
        app.back().clickText("Transaktionfreigabe abbrechen Schaltfläche ja")
        app.waitUntil("the search form") { app.shows(R.id.suchbegriff_edit) }
        assertEquals("Gehalt", app.view<android.widget.TextView>(R.id.suchbegriff_edit).text.toString())
        // zeitraum_option6 set the start to the first day of last year, and the form still shows
        // it.
        assertEquals(german(today().minusYears(1).withDayOfYear(1)), app.view<android.widget.TextView>(R.id.zeitraum_von).text.toString())
    }

    /**
     * Dates picked by hand clear the preset period; an end after today is held at today; the search covers the picked
     * days, entries not yet booked included.
     */
    @Test
    fun pickedDatesReplaceThePeriodAndEndNoLaterThanToday() {
        openSearch()
        // A preset is chosen first so the test can see that picking a date clears it.
        app.click(R.id.zeitraum_option1)
        fun pick(field: Int, date: LocalDate) {
            app.click(field)
            val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
            // DatePicker months count from zero, hence monthValue - 1.
            dialog.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
            dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            // settle lets the dialog's result reach the field before the next pick or read.
            app.settle()
        }
        val von = today().minusDays(16)
        pick(R.id.zeitraum_von, von)
        // An end three days past today is picked, and the field must show today.
        pick(R.id.zeitraum_bis, today().plusDays(3))
        assertEquals(listOf(german(von), german(today())), listOf(R.id.zeitraum_von, R.id.zeitraum_bis).map { app.view<android.widget.TextView>(it).text.toString() })
        assertFalse(app.view<android.widget.CheckedTextView>(R.id.zeitraum_option1).isChecked)
        app.click(R.id.button)
        app.waitForText("Umsatzsuchergebnis Zeitraum")
        // Transfers appear negated and flagged entries as they are, ahead of the hits. hits(von) {
        // true } takes every booked entry since the picked start.
        val pending = giro.transfers.map { it.betrag.negate() } + giro.umsaetze.filter { it.vorgemerkt }.map { it.betrag }
        assertEquals((pending + hits(von) { true }.map { it.betrag }).map { euro(it) }, app.texts(R.id.list_view).filter { it.endsWith(" €") })
    }
}
