/*
 * Drives the app from a filled transfer to the approval screen and checks which approval methods
 * the bank stub offers for a large amount, and what each does. Both tests start with a registered
 * user, note the giro balance, submit the same transfer and compare the balance afterwards, so
 * booking is read from the stub. The second test locks a stub device during the approval and
 * unlocks it in a finally block.
 */
package apptest.payments

import android.widget.Button
import apptest.AppTest
import apptest.accounts.giro
import bankstub.eur
import bankstub.iban
import de.prirovik.ihb.mobile.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ApprovalTest : AppTest() {
    /** A transfer of 2.000 € (too risky for NoOp at the bank) up to the approval methods. */
    private fun submitLargeTransfer() {
        fillTransfer("Musterbank Kunde", iban("20070000", "4455667788"), "2000", "Anzahlung")
        // The test waits for the bank name from the IBAN lookup before it submits.
        app.waitForText("Musterbank Nord")
        app.click(R.id.button)
        // The NoOp button showing marks the approval screen.
        app.waitUntil("the approval") { app.shows(R.id.button_noop) }
    }

    /**
     * The approval screen offers the methods the bank reports: NoOp alone for a small order (see TransferTest); for a
     * large one NoOp and the Secure App, no chipTAN. NoOp then tells why it is not allowed; the Secure App on the chosen
     * device approves and the transfer is booked.
     */
    @Test
    fun theUserChoosesAmongTheMethodsTheBankOffers() {
        registerAndGoHome()
        val saldo = giro.saldo
        submitLargeTransfer()
        // The amount is shown in German form, with a thousands dot, a decimal comma and the euro
        // sign.
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Musterbank Kunde", "2.000,00 €", "Anzahlung")))
        // There is one flag per method button, in the order listed: the first two are shown and
        // the third stays hidden.
        assertEquals(listOf(true, true, false), listOf(R.id.button_noop, R.id.button_secureapp, R.id.button_cydevan).map { app.shows(it) })
        app.click(R.id.button_noop)
        app.waitForText("Fehler Transaktionfreigabe Status Noopwegenrisiko nicht zugelassen")
        // Back from the error returns to the method choice, where the Secure App is chosen next.
        app.back()
        app.click(R.id.button_secureapp)
        // The device list shows the customer's stub devices by name, and the first one is used.
        val geraet = kunde.secureApp!!.geraete.first().name
        app.waitForText(geraet)
        app.clickText(geraet).clickText("OK")
        app.waitForText("Transaktionfreigabe erfolgreich SecureApp")
        // Only the approved transfer is booked; the refused NoOp attempt left the balance
        // unchanged.
        assertEquals(saldo - eur("2000.00"), giro.saldo)
    }

    /**
     * A refused order (its Secure App device was locked while the approval waited) ends on the failure screen; back to
     * the order shows the form again, nothing is booked.
     */
    @Test
    fun aRefusedOrderEndsOnTheFailureScreen() {
        registerAndGoHome()
        val saldo = giro.saldo
        submitLargeTransfer()
        app.click(R.id.button_secureapp)
        val geraet = kunde.secureApp!!.geraete.first()
        app.waitForText(geraet.name)
        app.clickText(geraet.name)
        // button1 is the dialog's positive button, clicked directly on its view.
        app.view<Button>(android.R.id.button1).performClick()
        // The app polls the approval's status a second after it started: the device is locked before that.
        app.waitUntil("the approval to start") { server.bank.sessions.values.any { it.pending?.geraet == geraet.id } }
        geraet.gesperrt = true
        try {
            app.waitForText("Transaktionfreigabe fehlgeschlagen Transaktion abgelehnt SecureApp")
            app.clickText("Zurück zum Auftrag")
        } finally {
            geraet.gesperrt = false
        }
        app.waitUntil("the order's form") { app.shows(R.id.iban_edit) }
        // The form keeps the entered values, with the amount shown as 2.000.
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("2.000", "Musterbank Kunde", "Anzahlung")))
        // The refused approval booked nothing.
        assertEquals(saldo, giro.saldo)
    }
}
