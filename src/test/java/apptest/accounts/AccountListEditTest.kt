/*
 * Checks the account editor from the user's side and, in the last test, its drop handling
 * directly. The UI tests register, open the editor from the connections menu, rename, hide or move
 * accounts, go back and compare home's list; one test also checks after a restart. The last test
 * builds two groups in memory and moves rows as the drag list would. It then checks that moveChild
 * reports nothing and leaves the groups unchanged.
 */
package apptest.accounts

import app.accounts.editor.flattenGroups
import app.accounts.editor.moveChild
import app.finance.AccountNumber
import app.finance.Bic
import app.finance.Iban
import app.finance.Money
import app.konto.display.BankAccount
import app.konto.display.BankAccountGroup
import apptest.AppTest
import de.prirovik.ihb.bankingapp.json.Konto
import de.prirovik.ihb.mobile.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AccountListEditTest : AppTest() {

    private fun openEditor() {
        app.click(R.id.bankverbindungen).clickText("Menü Bankverbindungen bearbeiten")
        // The savings account's name shows that the editor's list has loaded.
        app.waitForText(spar.bezeichnung)
    }

    private fun rename(row: String, name: String, confirm: String) {
        // Presses the row's edit button directly, then types into the rename field and confirms
        // with the given button text.
        editorRow(row).findViewById<android.view.View>(R.id.edit).performClick()
        app.type(R.id.bezeichnung, name).clickText(confirm)
    }

    /** What home's list shows: the group, then each account with IBAN and balance. */
    private fun home(): List<String> = app.texts(R.id.listView)

    /**
     * The editor renames the bank's group and an account and moves an account up by its handle; home shows the new
     * names and order, also after the next start.
     */
    @Test
    fun namesAndOrderAreKeptOnHome() {
        registerAndGoHome()
        openEditor()
        rename(kunde.institut.name, "Meine Bank", "Kontenbearbeiten Bankverbindung umbenennen Schaltfläche ja")
        rename(giro.bezeichnung, "Haushalt", "Kontenbearbeiten Konto umbenennen Schaltfläche ja")
        // Dropping the savings account onto the renamed giro account puts it first in the bank's
        // group.
        drag(spar.bezeichnung, onto = "Haushalt")
        app.back()
        fun iban(s: String) = s.chunked(4).joinToString(" ")
        // Group name and total come first, then name, IBAN and balance for each account, with
        // savings now ahead of Haushalt.
        val expected = listOf("Meine Bank", euro(giro.saldo + spar.saldo), spar.bezeichnung, iban(spar.iban), euro(spar.saldo),
            "Haushalt", iban(giro.iban), euro(giro.saldo))
        // Waited for, since home's list reloads after going back.
        app.waitUntil("home in the new order") { home() == expected }
        // The relaunch must read the stored names and order again.
        unlockAndGoHome()
        app.waitUntil("home in the new order after the next start") { home() == expected }
    }

    /**
     * A hidden account leaves home's list and total but stays in the editor, where it is shown again; an emptied name
     * brings back the bank's name of the account.
     */
    @Test
    fun hiddenAccountsLeaveHomeAndEmptyNamesGoBack() {
        registerAndGoHome()
        openEditor()
        // The hide button toggles: here it hides the savings account, and the second press further
        // down shows it again.
        editorRow(spar.bezeichnung).findViewById<android.view.View>(R.id.hide).performClick()
        // An empty name, once confirmed, brings back the bank's name, which home is checked for
        // below.
        rename(giro.bezeichnung, "", "Kontenbearbeiten Konto umbenennen Schaltfläche ja")
        app.back()
        app.waitUntil("home without the hidden account") { spar.bezeichnung !in home() }
        // While savings is hidden, the total is the giro balance alone.
        assertEquals(listOf(kunde.institut.name, euro(giro.saldo), giro.bezeichnung), home().take(3))
        openEditor()
        editorRow(spar.bezeichnung).findViewById<android.view.View>(R.id.hide).performClick()
        app.back()
        app.waitUntil("home with both accounts") { spar.bezeichnung in home() }
        // Once savings is shown again, the total includes it once more.
        assertEquals(listOf(kunde.institut.name, euro(giro.saldo + spar.saldo), giro.bezeichnung), home().take(3))
    }

    /**
     * The drag list has moved the row already when it reports the drop: an account dropped onto an account of another
     * group (the last of its group moving down, the first moving down past its group) changes no group.
     */
    @Test
    fun anAccountDroppedIntoAnotherGroupChangesNoGroup() {
        // The accounts differ only in name; every other field is the same minimal value.
        fun account(name: String) =
            BankAccount(Konto(Konto.Typ.GiroKonto, Iban("DE00"), Bic("X"), AccountNumber("1"), "1", name, Money("0"), false))
        val groups = listOf(BankAccountGroup("a", "A", mutableListOf(account("a1"), account("a2"))),
            BankAccountGroup("b", "B", mutableListOf(account("b1"), account("b2"))))
        for ((from, to) in listOf(2 to 4, 1 to 4)) {
            // add(to, removeAt(from)) moves one row, with to counted in the list left after the
            // removal. Example: from 2 to 4 removes the row at 2 and inserts it at index 4 of the
            // shortened list.
            val rows = groups.flattenGroups().toMutableList().apply { add(to, removeAt(from)) }
            // moveChild gets the same from and to that the drag list reported; null is expected in
            // both cases.
            assertNull(rows.moveChild(from, to))
        }
        // The original groups must still hold both of their accounts, in their first order.
        assertEquals(listOf("a1", "a2", "b1", "b2"), groups.flatMap { g -> g.accounts.map { it.konto.bezeichnung } })
    }
}
