/*
 * Moves money between the customer's own giro and savings accounts through the internal-transfer
 * form. A shared helper opens the form, picks the giro account as source and the savings IBAN as
 * target, types a whole-euro amount and submits. One test approves with NoOp and checks both
 * balances and the last transaction on each account. The other asks for more than the giro may
 * spend and checks that nothing reaches approval.
 */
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

    /** Internal transfer of [euro] from the giro account (picked) to the savings account (from the bank's target accounts). */
    private fun submitGiroToSavings(euro: String) {
        app.click(R.id.torsafen).clickText("Menü Torsafen umbuchen")
        app.waitUntil("the internal transfer") { app.shows(R.id.trigger) }
        app.click(R.id.trigger)
        app.waitForText("Torsafen Kontoauswahl")
        // The source account is chosen by its name in the account chooser.
        app.clickText(giro.bezeichnung)
        app.waitUntil("the internal transfer") { app.shows(R.id.empfaenger_edit) }
        // The target is picked as the form lists it, with the IBAN in groups of four.
        app.pick(R.id.empfaenger_edit, spar.iban.chunked(4).joinToString(" "))
        app.type(R.id.betrageuro_edit, euro).click(R.id.button)
    }

    /** Approved with NoOp, the internal transfer changes both balances, with a transaction on each account. */
    @Test
    fun anInternalTransferMovesMoneyBetweenOwnAccounts() {
        registerAndGoHome()
        // Both balances are read before submitting, so the change can be checked.
        val (vonSaldo, nachSaldo) = giro.saldo to spar.saldo
        submitGiroToSavings("100")
        app.waitUntil("the approval") { app.shows(R.id.button_noop) }
        assertTrue(app.texts().toString(), "100,00 €" in app.texts())
        app.click(R.id.button_noop)
        app.waitForText("freigegeben")
        assertEquals(listOf(vonSaldo - eur("100.00"), nachSaldo + eur("100.00")), listOf(giro.saldo, spar.saldo))
        // The debit is negative on the giro account and the credit positive on the savings
        // account.
        assertEquals(listOf(eur("-100.00"), eur("100.00")), listOf(giro.umsaetze.last().betrag, spar.umsaetze.last().betrag))
    }

    /** More than the giro account may spend (balance and overdraft): the bank refuses the order, the form tells so, nothing is booked. */
    @Test
    fun moreThanTheAccountMaySpendIsRefused() {
        registerAndGoHome()
        val saldo = giro.saldo
        // verfuegbar cut to whole euros plus one exceeds it for any non-negative value; for
        // example, 1500.75 becomes 1501.
        submitGiroToSavings((giro.verfuegbar.toInt() + 1).toString())
        app.waitForText("Fehler Auftrag Limit überschritten")
        // No approval screen is shown and no stub session holds a pending approval.
        assertTrue(!app.shows(R.id.button_noop) && server.bank.sessions.values.all { it.pending == null })
        assertEquals(saldo, giro.saldo)
    }
}
