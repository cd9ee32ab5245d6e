/*
 * Checks two things on home. Opening an account shows the tabs of its type. The bank group's
 * collapsed state survives the next start. Expected names come from the stub customer through the
 * giro and spar helpers.
 */
package apptest.accounts

import apptest.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AccountTabsTest : AppTest() {

    /** Tapping an account on home opens it under its name: a giro account with four tabs, a savings account with two. */
    @Test
    fun anAccountOpensWithTheTabsOfItsType() {
        registerAndGoHome()
        openAccount(giro)
        val tabs = listOf("Umsätze", "Daueraufträge", "Überweisungen", "Kontodetails")
        // Only the first four texts are compared, so the account name and rows after the tabs
        // don't affect the tab check.
        assertEquals(tabs, app.texts().take(4))
        assertTrue(app.texts().toString(), giro.bezeichnung in app.texts())
        app.back()
        openAccount(spar)
        assertEquals(listOf("Umsätze", "Kontodetails"), app.texts().take(2))
        assertTrue(app.texts().toString(), "Daueraufträge" !in app.texts() && spar.bezeichnung in app.texts())
    }

    /** Home's list shows the bank's group as the user left it, collapsed or expanded, also after the next start. */
    @Test
    fun theGroupStaysAsTheUserLeftIt() {
        registerAndGoHome()
        // Tapping the institute's name collapses its group and hides its accounts. The check after
        // unlockAndGoHome shows the collapsed state was kept.
        app.clickText(kunde.institut.name)
        assertTrue(app.texts().toString(), giro.bezeichnung !in app.texts())
        unlockAndGoHome()
        assertTrue(app.texts().toString(), giro.bezeichnung !in app.texts())
        app.clickText(kunde.institut.name)
        assertTrue(app.texts().toString(), giro.bezeichnung in app.texts() && spar.bezeichnung in app.texts())
    }
}
