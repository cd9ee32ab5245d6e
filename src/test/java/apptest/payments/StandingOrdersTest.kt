/*
 * Tests standing orders on the giro account against the bank stub. It creates one with the period,
 * date and last-month pickers; views, changes and deletes a stored one; starts one from a
 * template; and checks that the form refuses the 31st. Each order goes through NoOp approval,
 * after which the test compares the stub's standing orders with what was entered. The picker steps
 * come from OrderFormTest.
 */
package apptest.payments

import apptest.accounts.euro
import apptest.accounts.german
import apptest.accounts.giro
import apptest.accounts.openAccount
import bankstub.iban
import de.prirovik.ihb.mobile.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal
import java.time.LocalDate

class StandingOrdersTest : OrderFormTest() {

    /** A first execution date the form accepts (not a 31st). */
    private val erste = LocalDate.now().plusDays(10).let { if (it.dayOfMonth == 31) it.plusDays(1) else it }

    private fun openStandingOrders() {
        registerAndGoHome()
        openAccount(giro)
        app.clickText("Daueraufträge")
        // The list counts as loaded once a row ending in " €" or the empty-list text is shown.
        app.waitUntil("the standing orders") { app.texts().any { it.endsWith(" €") } || "Daueraufträge leer" in app.texts() }
    }

    /** A quarterly order with its first date and last month is created, approved, listed and stored as entered. */
    @Test
    fun createAStandingOrderWithThePickers() {
        openStandingOrders()
        menu(R.id.action_zendetix_add)
        val ziel = iban("70070000", "5566778899")
        // Euro and cent are typed separately: 25 and 50 make 25.50.
        app.type(R.id.empfaenger, "Max Mustermann").type(R.id.iban, ziel).type(R.id.betrageuro, "25").type(R.id.betragcent, "50")
            .type(R.id.verwendungszweck1, "Taschengeld")
        app.waitForText("Beispielbank Süd")
        tapField(R.id.ausfuehrungsperiode)
        // The quarterly period is stored by the bank as "3".
        app.clickText("Zendetix Ausführungsperiode vierteljährlich").clickText("OK")
        tapField(R.id.ausfuehrungsdatum_auftrag)
        pickDate(erste)
        app.click(R.id.ausfuehrung_unbegrenzt)
        tapField(R.id.ausfuehrungsdatum_letztmals)
        // The last-month picker is set by year alone, two years after the first date. The stub
        // then holds the last date as the same day two years later.
        app.clickText((erste.year + 2).toString()).clickText("OK")
        app.click(R.id.button)
        app.waitUntil("the approval") { app.shows(R.id.button_noop) }
        app.click(R.id.button_noop)
        app.waitForText("Transaktionfreigabe erfolgreich")
        val d = giro.dauerauftraege.single { it.empfaenger == "Max Mustermann" }
        // The values are compared as strings: IBAN, amount, period, first and last date, and the
        // purpose list.
        assertEquals(listOf(ziel, "25.50", "3", erste.toString(), erste.plusYears(2).toString(), "[Taschengeld]"),
            listOf(d.iban, d.betrag.toPlainString(), d.periode, d.naechste.toString(), d.letzte.toString(), d.zweck.toString()))
        app.back()
        // The list shows the first date in the German format.
        app.waitForText(german(erste))
        assertTrue(app.texts().toString(), euro(BigDecimal("25.50")) in app.texts())
    }

    /** The details show the order; an edited amount is stored after approval, and a deleted order leaves the list. */
    @Test
    fun viewChangeAndDeleteAStandingOrder() {
        openStandingOrders()
        // A stored order from the stub is picked by payee; single fails unless there is exactly
        // one.
        val d = giro.dauerauftraege.single { it.empfaenger == "Hausverwaltung Beispiel" }
        app.waitForText(d.empfaenger)
        app.clickText(d.empfaenger)
        app.waitForText(german(d.naechste))
        menu(R.id.action_edit)
        // Both amount fields are replaced, giving 900.00.
        app.type(R.id.betrageuro, "900").type(R.id.betragcent, "00").click(R.id.button)
        app.waitUntil("the approval") { app.shows(R.id.button_noop) }
        app.click(R.id.button_noop)
        app.waitForText("Transaktionfreigabe erfolgreich")
        assertEquals("900.00", giro.dauerauftraege.single { it.id == d.id }.betrag.toPlainString())
        app.back()
        app.waitForText(euro(BigDecimal("900.00")))
        // Delete is reached through the edit screen's menu.
        menu(R.id.action_edit)
        menu(R.id.action_zendetix_delete)
        app.waitUntil("the approval") { app.shows(R.id.button_noop) }
        app.click(R.id.button_noop)
        app.waitForText("Transaktionfreigabe erfolgreich")
        app.back()
        // The list is back once the page title shows without the payee.
        app.waitUntil("the list without the order") { d.empfaenger !in app.texts() && "Daueraufträge" in app.texts() }
        assertTrue(giro.dauerauftraege.none { it.id == d.id })
    }

    /** "Standing order" on a template's details opens the form filled with its payee; with amount and date it is stored on the giro account. */
    @Test
    fun aTemplateStartsAStandingOrder() {
        registerAndGoHome()
        // The template has a purpose and no standing order to its payee yet, so the single below
        // finds only the new order.
        val r = kunde.empfaenger.first { it.zweck.isNotEmpty() && giro.dauerauftraege.none { d -> d.empfaenger == it.name } }
        app.click(R.id.torsafen).clickText("Menü Torsafen Vorlagen")
        app.waitForText(r.name)
        app.clickText(r.name)
        app.waitForText(r.zweck.first())
        app.clickText("Vorlagen Zendetix Schaltfläche starten")
        // The form counts as filled once the period field and the payee's name show.
        app.waitUntil("the filled form") { app.shows(R.id.ausfuehrungsperiode) && r.name in app.texts() }
        app.type(R.id.betrageuro, "15").type(R.id.betragcent, "00")
        tapField(R.id.ausfuehrungsdatum_auftrag)
        pickDate(erste)
        app.click(R.id.button)
        app.waitUntil("the approval") { app.shows(R.id.button_noop) }
        app.click(R.id.button_noop)
        app.waitForText("Transaktionfreigabe erfolgreich")
        val d = giro.dauerauftraege.single { it.empfaenger == r.name }
        // With no period chosen, the order is stored with period "1", and the template's IBAN and
        // purpose are carried over.
        assertEquals(listOf(r.iban, "1", erste, r.zweck), listOf(d.iban, d.periode, d.naechste, d.zweck))
    }

    /** The form refuses the 31st as first date (not every month has one): the date stays empty and a hint shows. */
    @Test
    fun theThirtyFirstIsRefused() {
        openStandingOrders()
        menu(R.id.action_zendetix_add)
        tapField(R.id.ausfuehrungsdatum_auftrag)
        // This picks the first 31st at least two days ahead, which is always at most about two
        // months away.
        pickDate(generateSequence(LocalDate.now().plusDays(2)) { it.plusDays(1) }.first { it.dayOfMonth == 31 })
        app.waitForText("Zendetix Ausführungsdatum ungültig")
        // The date field's text is empty because the refused date was not kept.
        assertEquals("", app.texts(R.id.ausfuehrungsdatum_auftrag).joinToString())
    }
}
