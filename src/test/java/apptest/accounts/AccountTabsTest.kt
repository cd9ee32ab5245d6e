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
        assertEquals(tabs, app.texts().take(4))
        assertTrue(app.texts().toString(), giro.bezeichnung in app.texts())
        app.back()
        openAccount(spar)
        assertEquals(listOf("Umsätze", "Kontodetails"), app.texts().take(2))
        assertTrue(app.texts().toString(), "Daueraufträge" !in app.texts() && spar.bezeichnung in app.texts())
    }
}
