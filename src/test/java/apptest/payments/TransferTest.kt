/*
 * Tests the SEPA transfer form from home. fillTransfer, an extension any AppTest can call, opens
 * the form and types the payee, IBAN, euros and purpose. Each test then adds or changes fields,
 * sends, and checks both the screens and the bank's account data in giro. A booked transfer must
 * move the balance and add a transaction. Refused input must leave the transactions and the bank's
 * pending orders as they were.
 */
package apptest.payments

import apptest.AppTest
import apptest.accounts.euro
import apptest.accounts.giro
import bankstub.eur
import bankstub.iban
import de.prirovik.ihb.mobile.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** From home, a SEPA transfer's form filled in; the bank's lookup names the recipient's bank, the transfer needs approval. */
fun AppTest.fillTransfer(empfaenger: String, iban: String, euro: String, zweck: String) {
    app.click(R.id.torsafen).clickText("Menü Torsafen Sepaüberweisung")
    // Waits until the form is shown before typing into it.
    app.waitUntil("the transfer form") { app.shows(R.id.iban_edit) }
    app.type(R.id.empfaenger_edit, empfaenger).type(R.id.iban_edit, iban)
        .type(R.id.betrageuro_edit, euro).type(R.id.verwendungszweck1_edit, zweck)
}

class TransferTest : AppTest() {

    /**
     * A transfer dated today: the form names the recipient's bank from the IBAN, the approval shows the order, NoOp books
     * it (balance and transaction at the bank, new balance on home after the success screen is closed). The success
     * screen's "save as template" is TemplatesTest.saveATransfersPayeeAsTemplate.
     */
    @Test
    fun aTransferIsBooked() {
        registerAndGoHome()
        // The balance before the transfer, compared after booking.
        val saldo = giro.saldo
        val iban = iban("20070000", "4455667788")
        fillTransfer("Musterbank Kunde", iban, "25", "Rechnung 12")
        // Cents go in their own field: 25 euros and 50 cents make the 25,50 € that the approval
        // shows.
        app.type(R.id.betragcent_edit, "50")
        // Both the bank's name and its BIC from the lookup must be shown before sending.
        app.waitUntil("the bank's name") { "Musterbank Nord" in app.texts() && "MUSNDEHHXXX" in app.texts() }
        app.click(R.id.button)
        app.waitUntil("the approval") { app.shows(R.id.button_noop) }
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Musterbank Kunde", "25,50 €", "Rechnung 12")))
        app.click(R.id.button_noop)
        app.waitForText("freigegeben")
        assertEquals(saldo - eur("25.50"), giro.saldo)
        val tx = giro.umsaetze.last()
        // The transaction carries the amount as a negative debit and the purpose as a list of
        // lines.
        assertEquals(listOf("Musterbank Kunde", eur("-25.50"), listOf("Rechnung 12")), listOf(tx.empfaenger, tx.betrag, tx.text))

        app.clickText("Schließen")
        // Home shows the new balance, formatted by euro, after the success screen is closed.
        app.waitUntil("home") { app.shows(R.id.toolbar) && euro(giro.saldo) in app.texts() }
    }

    /** An IBAN the bank finds invalid, or an empty amount, is marked on the form and sends no order. */
    @Test
    fun aWrongIbanOrAnEmptyAmountSendsNothing() {
        registerAndGoHome()
        // The transaction count before, which must be unchanged at the end.
        val umsaetze = giro.umsaetze.size
        fillTransfer("Musterbank Kunde", "DE12 3456 7890 1234 5678 90", "12", "Rechnung 13")
        app.waitForText("Eingabe IBAN ungültig")
        app.click(R.id.button)
        // Sending with the invalid IBAN shows an error, which back closes to return to the form.
        app.waitForText("Fehler Auftrag ungültige IBAN")
        app.back()
        // A valid IBAN clears the first error, while the emptied euro field causes the second.
        app.type(R.id.iban_edit, iban("20070000", "4455667788")).type(R.id.betrageuro_edit, "")
        app.waitForText("Musterbank Nord")
        app.click(R.id.button)
        assertTrue(app.texts().toString(), "Eingabe Betrag leer" in app.texts() && "Eingabe IBAN ungültig" !in app.texts())
        assertTrue(app.shows(R.id.iban_edit) && !app.shows(R.id.button_noop))
        assertEquals(umsaetze, giro.umsaetze.size)
        // No bank session holds a pending order, so neither refused form reached the bank as an
        // order.
        assertTrue(server.bank.sessions.values.all { it.pending == null })
    }
}
