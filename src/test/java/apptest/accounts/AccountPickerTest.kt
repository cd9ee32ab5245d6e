/*
 * One test drives the internal transfer's account field through the picker. It checks the offered
 * rows against the stub customer's accounts, then checks that the picked account's name fills the
 * field.
 */
package apptest.accounts

import apptest.AppTest
import de.prirovik.ihb.mobile.app.R
import org.junit.Assert.assertEquals
import org.junit.Test

class AccountPickerTest : AppTest() {

    /**
     * The internal transfer's account field opens the picker with every account that allows internal transfers, each
     * with IBAN and balance; the chosen one fills the field.
     */
    @Test
    fun theTransferFormTakesThePickedAccount() {
        registerAndGoHome()
        app.click(R.id.torsafen).clickText("Menü Torsafen umbuchen")
        app.waitUntil("the internal transfer") { app.shows(R.id.trigger) }
        app.click(R.id.trigger)
        app.waitForText("Torsafen Kontoauswahl")
        // Only accounts flagged umbuchungMoeglich are expected. Each gives three texts in row
        // order: name, IBAN in groups of four, balance. For example, a 22-character IBAN gives
        // five groups of four and a last group of two.
        val offered = kunde.konten.filter { it.umbuchungMoeglich }
        assertEquals(offered.flatMap { listOf(it.bezeichnung, it.iban.chunked(4).joinToString(" "), euro(it.saldo)) },
            app.texts(R.id.list_view))
        app.clickText(spar.bezeichnung)
        app.waitUntil("the internal transfer") { app.shows(R.id.trigger) }
        assertEquals(spar.bezeichnung, app.view<android.widget.TextView>(R.id.edittext).text.toString())
    }
}
