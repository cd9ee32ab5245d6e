/*
 * Tests returning a direct debit from the giro account's transaction details. One test returns a
 * debit successfully through approval. The other has the bank stub mark the debit as returned
 * before confirming. openReturn taps the debit's payee, then the return entry in the details, and
 * waits for the confirm button. The stub's account objects give the expectations and are read
 * again after the return for the updated balance.
 */
package apptest.accounts

import apptest.AppTest
import de.prirovik.ihb.mobile.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

@Config(qualifiers = "h2000dp")
class DirectDebitReturnTest : AppTest() {

    private fun openReturn(payee: String) {
        app.clickText(payee)
        app.waitForText("Selbenor Rückgabe")
        app.clickText("Selbenor Rückgabe")
        app.waitUntil("the return screen") { app.shows(R.id.button_confirm) }
    }

    /**
     * A returnable debit's details offer its return; confirmed and approved, the detail closes, the list shows the
     * credit and the new balance, the debit no longer offers a return, and home shows the new balances.
     */
    @Test
    fun aReturnedDebitIsCreditedAndCannotBeReturnedAgain() {
        registerAndGoHome()
        openAccount(giro)
        val debit = giro.umsaetze.first { it.typ() == "RueckgabefaehigeSelbenor" && it.empfaenger == "Stadtwerke Musterstadt" }
        // The balance is captured first, because giro.saldo is read from the stub and changes with
        // the return.
        val saldo = giro.saldo
        openReturn(debit.empfaenger)
        assertTrue(app.texts().toString(), euro(debit.betrag) in app.texts() && german(debit.datum) in app.texts())
        app.click(R.id.button_confirm)
        app.waitUntil("the approval methods") { app.shows(R.id.button_noop) }
        app.click(R.id.button_noop)
        app.waitForText("Transaktionfreigabe erfolgreich")
        app.click(R.id.button)
        // The list and the account's balance come with answers of their own.
        app.waitUntil("the credit and the new balance") { euro(debit.betrag.negate()) in app.texts() && euro(giro.saldo) in app.texts() }
        // Subtracting the negative debit raises the balance: 100,00 minus -54,99 gives 154,99.
        assertEquals(saldo - debit.betrag, giro.saldo)
        assertTrue(app.texts().toString(), "Umsatzdetails" !in app.texts())
        // Two rows of this payee are expected: the original debit and the credit of its return.
        assertEquals(2, listedPayees(giro).count { it == debit.empfaenger })
        app.clickText(debit.empfaenger)
        app.waitForText("Umsatzdetails Art Umsatz")
        assertFalse("Selbenor Rückgabe" in app.texts())
        app.back().back()
        // Home must show the giro balance and the sum of giro and savings balances.
        app.waitUntil("home with the new balance") { euro(giro.saldo) in app.texts() && euro(giro.saldo + spar.saldo) in app.texts() }
    }

    /** A debit that was returned elsewhere meanwhile: the bank refuses, the app says it is not returnable. */
    @Test
    fun aDebitNoLongerReturnableIsRefused() {
        registerAndGoHome()
        openAccount(giro)
        // Loads the earlier transactions; the test then waits for this debit's payee to appear.
        clickListButton()
        val debit = giro.umsaetze.first { it.typ() == "RueckgabefaehigeSelbenor" && it.empfaenger == "Streamingdienst Beispiel" }
        app.waitForText(debit.empfaenger)
        openReturn(debit.empfaenger)
        // The stub is changed under its own lock after the return screen opened, so the bank
        // refuses only at confirmation.
        synchronized(server.bank) { debit.zurueckgegeben = true }
        app.click(R.id.button_confirm)
        app.waitForText("Fehler Auftrag Selbenor nicht Rückgabefähig")
        // After the refusal, no approval methods are shown.
        assertFalse(app.shows(R.id.button_noop))
    }
}
