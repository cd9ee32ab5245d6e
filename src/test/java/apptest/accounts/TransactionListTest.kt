/*
 * Tests the paging of an account's transaction list. The giro account grows by 30 days a tap until
 * its last row opens the search. The savings account pages until the bank's limit. booked derives
 * the expected payees from the stub's booked entries in a day range, and listedPayees reads what
 * the list shows, both in list order.
 */
package apptest.accounts

import apptest.AppTest
import android.view.View
import android.widget.ListView
import bankstub.UMSATZ_TAGE
import bankstub.today
import de.prirovik.ihb.mobile.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale

@Config(qualifiers = "h2000dp")
class TransactionListTest : AppTest() {

    /** The payees booked from [from] to [to] days ago, newest first. */
    private fun booked(from: Long, to: Long) = giro.umsaetze.filter { !it.vorgemerkt && it.datum in today().minusDays(to)..today().minusDays(from) }
        .sortedByDescending { it.datum }.map { it.empfaenger }

    /**
     * The giro account lists the last 30 days (scheduled and pending entries first); each tap on the last row loads the
     * 30 days before, until 90 days are shown: then the last row opens the search for that range instead.
     */
    @Test
    fun theListGrowsBy30DaysUpTo90ThenOffersTheSearch() {
        registerAndGoHome()
        openAccount(giro)
        val pending = giro.transfers.map { it.empfaenger } + giro.umsaetze.filter { it.vorgemerkt }.map { it.empfaenger }
        // Transfers and flagged entries come first, ahead of the booked payees.
        assertEquals(pending + booked(0, 30), listedPayees(giro))
        // Amounts are compared as sets. The transfers' amounts are removed because the list shows
        // them negated. isAfter(today minus 31) spans the same 31 days as booked(0, 30), with
        // flagged entries included.
        assertEquals(giro.umsaetze.filter { it.datum.isAfter(today().minusDays(31)) }.map { euro(it.betrag) }.toSet(),
            app.texts(R.id.list_view).filter { it.endsWith(" €") }.toSet() - giro.transfers.map { euro(it.betrag.negate()) })
        clickListButton()
        // Waiting for more payees than the first page held makes sure the new page arrived before
        // comparing.
        app.waitUntil("31 to 60 days") { listedPayees(giro).size > pending.size + booked(0, 30).size }
        assertEquals(pending + booked(0, 60), listedPayees(giro))
        clickListButton()
        app.waitUntil("61 to 89 days") { listedPayees(giro).size > pending.size + booked(0, 60).size }
        // The third page ends at 89 days back, not 90.
        assertEquals(pending + booked(0, 89), listedPayees(giro))
        clickListButton()
        app.waitForText("Welredex")
        // The search opens preset from 90 days ago through today.
        assertEquals(listOf(german(today().minusDays(90)), german(today())),
            listOf(app.view<android.widget.TextView>(R.id.zeitraum_von).text.toString(), app.view<android.widget.TextView>(R.id.zeitraum_bis).text.toString()))
    }

    /**
     * A savings account pages back 30 days a tap up to the bank's limit (180 days), then offers no further page; months
     * without entries show their name.
     */
    @Test
    fun aSavingsAccountPagesBackToTheBanksLimit() {
        registerAndGoHome()
        openAccount(spar)
        var pages = 1
        // The rows without the button's label, which leaves as soon as the button is tapped.
        fun rows() = app.texts(R.id.list_view) - app.activity.getString(R.string.umsaetze_button_frueher)
        // Loops while the list still has a button row. Each tap waits until the rows change and
        // counts one more page.
        while (app.view<ListView>(R.id.list_view).findViewById<View>(R.id.button) != null) {
            val before = rows()
            clickListButton()
            app.waitUntil("page ${++pages}") { rows() != before }
        }
        // If UMSATZ_TAGE is 180, six pages are expected: the first plus five taps.
        assertEquals(UMSATZ_TAGE / 30, pages.toLong())
        val limit = YearMonth.from(today().minusDays(UMSATZ_TAGE))
        // Every month from the current one back to the limit day's month, both included, that
        // holds no savings entry. Each is formatted as a standalone German month name and year.
        val empty = generateSequence(YearMonth.from(today())) { it.minusMonths(1) }.takeWhile { !it.isBefore(limit) }
            .filter { m -> spar.umsaetze.none { YearMonth.from(it.datum) == m } }
            .map { it.format(DateTimeFormatter.ofPattern("LLLL yyyy", Locale.GERMAN)) }.toList()
        // The regex picks texts of letters, a space and four digits, the form of the month
        // headers.
        assertEquals(empty, app.texts(R.id.list_view).filter { it.matches(Regex("\\p{L}+ \\d{4}")) })
    }
}
