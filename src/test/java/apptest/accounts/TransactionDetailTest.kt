/*
 * Opens the newest booking of one payee on the giro account. It checks the first nine texts of the
 * details in order, then checks that tapping the booking text puts exactly that text on the
 * clipboard.
 */
package apptest.accounts

import android.content.ClipboardManager
import apptest.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

@Config(qualifiers = "h2000dp")
class TransactionDetailTest : AppTest() {

    /** A tapped transaction shows its kind, dates, payee with purpose and amount; tapping the booking text copies it. */
    @Test
    fun aTransactionShowsItsDetails() {
        registerAndGoHome()
        openAccount(giro)
        val gehalt = giro.umsaetze.filter { it.empfaenger == "Muster GmbH" }.maxBy { it.datum }
        app.clickText(gehalt.empfaenger)
        app.waitForText("Umsatzdetails Buchungstext")
        // The payee and each purpose line each end in a newline: payee P with lines A and B gives
        // "P\nA\nB\n".
        val buchungstext = (listOf(gehalt.empfaenger) + gehalt.text).joinToString("") { "$it\n" }
        // Both the booking and the creation date are expected to equal the entry's single datum.
        assertEquals(listOf("Umsatzdetails Art", "Umsatzdetails Art Umsatz", "Umsatzdetails Buchung", german(gehalt.datum),
            "Umsatzdetails Erstellung", german(gehalt.datum), "Umsatzdetails Buchungstext", buchungstext, euro(gehalt.betrag)),
            app.texts().take(9))
        assertTrue("only a returnable debit offers its return", "Selbenor Rückgabe" !in app.texts())
        app.clickText(buchungstext)
        val clip = app.activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertEquals(buchungstext, clip)
    }
}
