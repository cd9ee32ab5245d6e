package apptest.accounts

import apptest.AppTest
import de.prirovik.ihb.mobile.app.R
import org.junit.Assert.assertEquals
import org.junit.Test

class AccountListEditTest : AppTest() {

    private fun openEditor() {
        app.click(R.id.bankverbindungen).clickText("Menü Bankverbindungen bearbeiten")
        app.waitForText(spar.bezeichnung)
    }

    private fun rename(row: String, name: String, confirm: String) {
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
        drag(spar.bezeichnung, onto = "Haushalt")
        app.back()
        fun iban(s: String) = s.chunked(4).joinToString(" ")
        val expected = listOf("Meine Bank", euro(giro.saldo + spar.saldo), spar.bezeichnung, iban(spar.iban), euro(spar.saldo),
            "Haushalt", iban(giro.iban), euro(giro.saldo))
        app.waitUntil("home in the new order") { home() == expected }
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
        editorRow(spar.bezeichnung).findViewById<android.view.View>(R.id.hide).performClick()
        rename(giro.bezeichnung, "", "Kontenbearbeiten Konto umbenennen Schaltfläche ja")
        app.back()
        app.waitUntil("home without the hidden account") { spar.bezeichnung !in home() }
        assertEquals(listOf(kunde.institut.name, euro(giro.saldo), giro.bezeichnung), home().take(3))
        openEditor()
        editorRow(spar.bezeichnung).findViewById<android.view.View>(R.id.hide).performClick()
        app.back()
        app.waitUntil("home with both accounts") { spar.bezeichnung in home() }
        assertEquals(listOf(kunde.institut.name, euro(giro.saldo + spar.saldo), giro.bezeichnung), home().take(3))
    }
}
