/*
 * Runs a transfer through chipTAN approval for a customer who has a TAN card and no NoOp. It first
 * enters a wrong TAN, then the one the stub generator derives from the start code. The @After
 * restores NoOp and removes the card, so settings made in the test don't reach the next one.
 */
package apptest.payments

import apptest.AppTest
import apptest.accounts.giro
import bankstub.TanCard
import bankstub.eur
import bankstub.iban
import bankstub.tanGenerator
import de.prirovik.ihb.mobile.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class ChipTanApprovalTest : AppTest() {

    @After
    fun noCardAgain() {
        kunde.noOp = true
        kunde.tanKarte = null
    }

    /**
     * A customer with a TAN card and without NoOp approves a transfer with chipTAN: the flicker code shows, the manual
     * entry gives the start code; a wrong TAN is refused with its message and nothing is booked, the TAN the generator
     * gives for the start code books the transfer.
     */
    @Test
    fun aTransferIsApprovedWithChipTan() {
        registerAndGoHome()
        kunde.noOp = false
        // The customer is changed after login, so registration runs with the default settings.
        kunde.tanKarte = TanCard()
        val saldo = giro.saldo
        fillTransfer("Musterbank Kunde", iban("20070000", "4455667788"), "50", "Rechnung 12")
        app.waitForText("Musterbank Nord")
        app.click(R.id.button)
        // With NoOp off, the test waits for this method's button alone.
        app.waitUntil("the approval methods") { app.shows(R.id.button_cydevan) }
        app.click(R.id.button_cydevan)
        app.waitUntil("the flicker code") { app.shows(R.id.flickerview) }
        app.clickText("Manuelle Eingabe")
        // The start code is the first match of the pattern in the manual instructions; the !!
        // fails the test if none is shown.
        val startcode = Regex("87\\d{6}").find(app.texts(R.id.manuell_instructions1).joinToString())!!.value
        val tan = tanGenerator(startcode)
        // The wrong TAN is chosen to differ from the right one, even when the generator happens to
        // return 123456.
        app.type(R.id.tan, if (tan == "123456") "654321" else "123456").click(R.id.button)
        app.waitForText("Fehler Transaktionfreigabe ungültige TAN")
        assertEquals(saldo, giro.saldo)
        // Back from the error returns to the TAN entry, where the right TAN is then typed.
        app.back()
        app.type(R.id.tan, tan).click(R.id.button)
        app.waitForText("Transaktionfreigabe erfolgreich")
        assertEquals(saldo - eur("50.00"), giro.saldo)
    }
}
