/*
 * Tests the bank connection list reached from home's menu. It covers adding a connection by
 * institute, renaming it and keeping it after a restart. It also covers refusing a taken name and
 * an empty customer number, and deleting a connection. The helpers open the list and the add form,
 * each waiting for its screen so the next step finds its views. Expected list texts come three per
 * connection (name, customer number, institute), newest connection first.
 */
package apptest.accounts

import apptest.AppTest
import de.prirovik.ihb.mobile.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A 2000dp tall screen lays out long lists and forms in full, so texts and views are found without
 * scrolling.
 */
@Config(qualifiers = "h2000dp")
class BankConnectionsTest : AppTest() {

    private fun openConnections() {
        // clickMenuItem selects the item directly, whether it sits in the toolbar or the overflow.
        shadowOf(app.activity).clickMenuItem(R.id.item_bankverbindung)
        app.waitUntil("the bank connections") { app.shows(R.id.verbindungen) }
    }

    private fun add(institute: String) {
        shadowOf(app.activity).clickMenuItem(R.id.action_bankverbindung_add)
        app.waitForText(institute)
        app.clickText(institute)
        app.waitUntil("the new connection's form") { app.shows(R.id.kundennummer_edit) }
    }

    /**
     * Home's menu lists the bank connections; a new one is added by choosing its institute and entering name and customer
     * number, then renamed; the list is kept for the next start.
     */
    @Test
    fun aConnectionIsAddedRenamedAndKept() {
        registerAndGoHome()
        openConnections()
        // The registered connection's three texts, which stay last in every later listing.
        val own = listOf(BEZEICHNUNG, kunde.kundennummer, kunde.institut.name)
        assertEquals(own, app.texts(R.id.verbindungen))
        add("Beispielkasse Iota")
        app.type(R.id.bezeichnung_edit, "Verein").type(R.id.kundennummer_edit, "555").click(R.id.button)
        app.waitForText("Verein")
        assertEquals(listOf("Verein", "555", "Beispielkasse Iota") + own, app.texts(R.id.verbindungen))
        app.clickText("Verein")
        assertTrue(menuOffers(R.id.action_bankverbindung_edit))
        shadowOf(app.activity).clickMenuItem(R.id.action_bankverbindung_edit)
        app.waitUntil("the connection's form") { app.shows(R.id.kundennummer_edit) }
        // Once a connection exists, its customer number field is disabled; only the name is
        // edited.
        assertFalse(app.view<android.widget.TextView>(R.id.kundennummer_edit).isEnabled)
        app.type(R.id.bezeichnung_edit, "Sportverein").click(R.id.button)
        app.waitForText("Sportverein")
        app.back()
        unlockAndGoHome()
        openConnections()
        // After unlockAndGoHome the list is opened again, so the renamed entry is read from a
        // fresh screen.
        assertEquals(listOf("Sportverein", "555", "Beispielkasse Iota") + own, app.texts(R.id.verbindungen))
    }

    /**
     * A name already used (in any case) and an empty customer number are refused; the active connection cannot be
     * selected; a selected other one is deleted.
     */
    @Test
    fun takenNamesAndTheActiveConnectionAreRefused() {
        registerAndGoHome()
        openConnections()
        add("Beispielkasse Iota")
        // The upper-cased existing name checks that names compare regardless of case. The customer
        // number is left empty, so its error text appears as well.
        app.type(R.id.bezeichnung_edit, BEZEICHNUNG.uppercase()).click(R.id.button)
        app.waitForText("Fehler Bankverbindung Bezeichnung schon vergeben")
        assertTrue(app.texts().toString(), "Eingabe Kundennummer leer" in app.texts())
        app.clickText("OK")
        app.type(R.id.bezeichnung_edit, "Zweitkonto").type(R.id.kundennummer_edit, "777").click(R.id.button)
        app.waitForText("Zweitkonto")
        app.clickText(BEZEICHNUNG)
        // With the active connection selected, neither edit nor delete may be offered; the ||
        // fails the assertion if either one is.
        assertFalse(menuOffers(R.id.action_bankverbindung_edit) || menuOffers(R.id.action_bankverbindung_delete))
        app.clickText("Zweitkonto")
        assertTrue(menuOffers(R.id.action_bankverbindung_delete))
        shadowOf(app.activity).clickMenuItem(R.id.action_bankverbindung_delete)
        // The list is read straight after the delete click, with no confirmation in between, and
        // holds only the registered connection.
        assertEquals(listOf(BEZEICHNUNG, kunde.kundennummer, kunde.institut.name), app.texts(R.id.verbindungen))
    }
}
