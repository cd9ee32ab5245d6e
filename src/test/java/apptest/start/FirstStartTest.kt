/*
 * Registers from scratch and checks home: the name and balance of each account and the sum of all
 * balances. It also checks that closing a home menu, by its button or by back, gives the toolbar
 * its height back.
 */
package apptest.start

import android.view.View
import apptest.AppTest
import de.prirovik.ihb.bankingapp.MainActivity
import de.prirovik.ihb.mobile.app.R
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal
import java.util.Locale

class FirstStartTest : AppTest() {

    /** With no user stored: institute choice, registration, NoOp approval; home lists the bank's accounts and their total. */
    @Test
    fun registrationEndsOnHomeWithTheAccountsAndTheirTotal() {
        registerAndGoHome()
        // Waiting for the total first ensures that the accounts have loaded before the texts are
        // read.
        app.waitForText(euro(kunde.konten.sumOf { it.saldo }))
        val texts = app.texts()
        for (konto in kunde.konten) {
            assertTrue("${konto.bezeichnung} in $texts", konto.bezeichnung in texts && euro(konto.saldo) in texts)
        }
    }

    /**
     * German grouping and decimal comma with a plain space: 1445.01 gives 1.445,01 €.
     */
    private fun euro(v: BigDecimal) = String.format(Locale.GERMANY, "%,.2f €", v)

    /** A home menu takes the place of the bar of menu buttons while open; closed by its button or back, the bar is back. */
    @Test
    fun aClosedMenuGivesTheBarBack() {
        registerAndGoHome()
        val bar = app.view<View>(R.id.toolbar_container)
        // The same open and close round runs once with the close button and once with back.
        for (close in listOf({ app.click(R.id.button_close) }, { app.back() })) {
            app.click(R.id.kontakt)
            // advance(50) on every poll lets the layout change move on until the bar has no
            // height.
            app.waitUntil("the menu in place of the bar") { app.advance(50); bar.height == 0 }
            close()
            app.waitUntil("the bar back") { app.advance(50); bar.height > 0 }
        }
        assertTrue(app.activity is MainActivity)
    }
}
