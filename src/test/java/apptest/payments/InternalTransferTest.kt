package apptest.payments

import apptest.AppTest
import apptest.accounts.giro
import apptest.accounts.spar
import bankstub.eur
import de.prirovik.ihb.mobile.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class InternalTransferTest : AppTest() {

    /**
     * From the giro account to the savings account: the target is picked from the bank's target accounts of the chosen
     * account, the order is approved with NoOp, and both balances change with a transaction on each account.
     */
    @Test
    fun anInternalTransferMovesMoneyBetweenOwnAccounts() {
        registerAndGoHome()
        val (vonSaldo, nachSaldo) = giro.saldo to spar.saldo
        app.click(R.id.torsafen).clickText("Menü Torsafen umbuchen")
        app.waitUntil("the internal transfer") { app.shows(R.id.trigger) }
        app.click(R.id.trigger)
        app.waitForText("Torsafen Kontoauswahl")
        app.clickText(giro.bezeichnung)
        app.waitUntil("the internal transfer") { app.shows(R.id.empfaenger_edit) }
        app.pick(R.id.empfaenger_edit, spar.iban.chunked(4).joinToString(" "))
        app.type(R.id.betrageuro_edit, "100").click(R.id.button)
        app.waitUntil("the approval") { app.shows(R.id.button_noop) }
        assertTrue(app.texts().toString(), "100,00 €" in app.texts())
        app.click(R.id.button_noop)
        app.waitForText("freigegeben")
        assertEquals(listOf(vonSaldo - eur("100.00"), nachSaldo + eur("100.00")), listOf(giro.saldo, spar.saldo))
        assertEquals(listOf(eur("-100.00"), eur("100.00")), listOf(giro.umsaetze.last().betrag, spar.umsaetze.last().betrag))
    }
}
