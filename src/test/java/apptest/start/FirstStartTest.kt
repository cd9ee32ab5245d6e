package apptest.start

import apptest.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal
import java.util.Locale

class FirstStartTest : AppTest() {

    /** With no user stored: institute choice, registration, NoOp approval; home lists the bank's accounts and their total. */
    @Test
    fun registrationEndsOnHomeWithTheAccountsAndTheirTotal() {
        registerAndGoHome()
        app.waitForText(euro(kunde.konten.sumOf { it.saldo }))
        val texts = app.texts()
        for (konto in kunde.konten) {
            assertTrue("${konto.bezeichnung} in $texts", konto.bezeichnung in texts && euro(konto.saldo) in texts)
        }
    }

    private fun euro(v: BigDecimal) = String.format(Locale.GERMANY, "%,.2f €", v)
}
