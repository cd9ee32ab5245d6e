/*
 * One test long-presses accounts on home to check the share and copy actions. Shared content is
 * read back from the last intent sent outside the app, unwrapped via EXTRA_INTENT. The copied IBAN
 * is read from the system clipboard.
 */
package apptest.accounts

import android.content.ClipboardManager
import android.content.Intent
import apptest.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ShareAccountTest : AppTest() {

    /**
     * A long press on a giro account on home offers sharing and copying its IBAN; sharing shows its codes, sends one as
     * an image and the account's data as text. A savings account offers copying only.
     */
    @Test
    fun anAccountsIbanIsSharedAndCopiedFromHome() {
        registerAndGoHome()
        app.longClickText(giro.bezeichnung)
        app.waitForText("Konto teilen")
        app.clickText("Konto teilen")
        app.waitForText("GiroCode")
        app.clickText("Kontodaten teilen")
        // The shared text holds holder, IBAN without spaces, BIC and bank name on four lines.
        val text = app.externalIntents.last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        assertEquals("Kontoinhaber: ${kunde.name}\nIBAN: ${giro.iban}\nBIC: ${kunde.institut.bic}\nBank: ${kunde.institut.name}", text)
        app.clickText("Teilen")
        val image = app.externalIntents.last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/png", image.type)
        // The image is opened through the content resolver from its EXTRA_STREAM uri; more than
        // 100 bytes shows a non-empty file was written.
        assertTrue(app.activity.contentResolver.openInputStream(image.getParcelableExtra(Intent.EXTRA_STREAM)!!)!!.readBytes().size > 100)
        app.back()
        app.longClickText(spar.bezeichnung)
        app.waitForText("Kontodetails Menü IBAN kopieren")
        assertFalse("Konto teilen" in app.texts())
        app.clickText("Kontodetails Menü IBAN kopieren")
        // The copied IBAN is spaced in groups of four, unlike the IBAN in the shared text.
        assertEquals(spar.iban.chunked(4).joinToString(" "),
            app.activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
    }
}
