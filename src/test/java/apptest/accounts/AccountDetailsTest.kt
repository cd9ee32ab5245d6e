/*
 * Opens the details tab of the customer's giro and savings accounts and compares every shown row
 * with values built from the bank's data. The expected list fixes the exact order of headings and
 * values.
 */
package apptest.accounts

import android.content.ClipboardManager
import apptest.AppTest
import bankstub.today
import de.prirovik.ihb.mobile.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A tall screen, so every row of the details list is laid out and read.
 */
@Config(qualifiers = "h2000dp")
class AccountDetailsTest : AppTest() {

    private fun details(): List<String> {
        app.clickText("Kontodetails")
        app.waitForText("Kontodetails Kundennummer")
        // The contact row is left out of the compared rows.
        return app.texts(R.id.auftragtext_container).filter { it != "Kontakt Meinedaten" }
    }

    /**
     * Groups the characters in fours as shown: a 22-character IBAN becomes five groups of four and
     * one of two.
     */
    private fun iban(s: String) = s.chunked(4).joinToString(" ")

    /**
     * The last tab shows the giro account's holder with address and birth date, kind, IBAN, balance, customer number,
     * overdraft, bank card, proxies, opening date and balance date; its menu copies the IBAN. A savings account shows its
     * own rows and offers no sharing.
     */
    @Test
    fun theDetailsTabShowsTheAccountsData() {
        registerAndGoHome()
        openAccount(giro)
        val k = kunde
        val holder = "${k.name}\n${k.strasse}\n${k.plz} ${k.ort}\n${german(k.geburtsdatum)}"
        // The account number is masked to its last four digits. The date is the last day of the
        // month five years after opening; for example, an account opened mid-month expires at the
        // end of that month five years later.
        val card = "${k.name} ******${giro.kontonummer.takeLast(4)} ${german(giro.eroeffnetAm.plusYears(5).withDayOfMonth(1).plusMonths(1).minusDays(1))}\n"
        assertEquals(listOf("Kontodetails Überschrift Kontoinhaber", holder, "Kontodetails Überschrift Allgemein",
            "Kontodetails Kontoart", giro.kontoart, "Kontodetails IBAN", iban(giro.iban), "Kontodetails Aktuellersaldo", euro(giro.saldo),
            "Kontodetails Kundennummer", k.kundennummer, "Kontodetails Überziehungsmöglichkeit", euro(giro.dispo),
            "Kontodetails Überschrift erstellte Bankcards", card, "Kontodetails Überschrift Konto Bevollmächtigte", "-",
            "Kontodetails Eröffnetam", german(giro.eroeffnetAm), "Kontodetails Datum", german(today())), details())
        // Runs the menu item directly; the clipboard then holds the IBAN as grouped on screen.
        shadowOf(app.activity).clickMenuItem(R.id.action_konto_details_iban_copy)
        assertEquals(iban(giro.iban), app.activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        app.back()
        openAccount(spar)
        val rows = details()
        // Indices 3 to 6 skip the holder heading, the holder block and the general heading,
        // leaving the kind and the IBAN.
        assertEquals(listOf("Kontodetails Kontoart", spar.kontoart, "Kontodetails IBAN", iban(spar.iban)), rows.subList(3, 7))
        assertFalse("Konto Details teilen" in app.texts())
    }
}
