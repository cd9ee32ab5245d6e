/*
 * Runs the SecureApp sign-out and sign-in round trip through the settings UI and checks the bank's
 * SecureApp entry for the customer after each step. After the sign-out the devices screen shows
 * the sign-in layout instead of the list. The help activity is paged through before the user signs
 * in again with NoOp approval.
 */
package apptest.settings

import apptest.AppTest
import de.prirovik.ihb.bankingapp.MainActivity
import de.prirovik.ihb.bankingapp.feature.secureapp.hilfe.SecureAppHilfeActivity
import de.prirovik.ihb.mobile.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Signing the device user out and in again changes the bank's state: a stand-in bank of its own. */
class SecureAppSignInTest : AppTest() {

    /** The device user is signed out at the bank; the screen then offers help (three pages) and signing in again, approved with NoOp. */
    @Test
    fun signedOutThenHelpAndSignedInAgain() {
        registerAndGoHome()
        app.openSecureAppDevices()
        // Saved before the sign-out, which clears secureApp at the bank; the sign-in must restore
        // the same identifier.
        val kennung = kunde.secureApp!!.benutzerkennung
        app.click(R.id.button_abmelden)
        app.waitForText("SecureApp abmelden Text: $kennung")
        app.click(R.id.button)
        app.waitForText("SecureApp abmelden Transaktion erfolgreich")
        assertNull(kunde.secureApp)
        // The result screen's button leads back to MainActivity, so the devices are opened again
        // from the menu.
        app.click(R.id.button)
        app.waitFor(MainActivity::class.java)
        app.openSecureAppDevices()
        // With no SecureApp user the device list is absent.
        assertFalse(app.shows(R.id.list_view))
        shadowOf(app.activity).clickMenuItem(R.id.action_anmelden_help)
        app.waitFor(SecureAppHilfeActivity::class.java)
        // The first text of each help page is read, once more after every Weiter, giving three
        // pages in order.
        val pages = mutableListOf(app.texts(R.id.viewpager).first())
        app.clickText("Weiter")
        pages += app.texts(R.id.viewpager).first()
        app.clickText("Weiter")
        pages += app.texts(R.id.viewpager).first()
        assertEquals((1..3).map { "SecureApp Hilfe Seite $it Text hoch" }, pages)
        app.clickText("Fertig")
        // Fertig closes the help and returns to the sign-in layout.
        app.waitUntil("the sign-in") { app.shows(R.id.layout_anmelden) }
        app.click(R.id.button)
        app.waitForText("SecureApp anmelden Auftrag Text")
        app.click(R.id.button)
        app.waitUntil("the approval methods") { app.shows(R.id.button_noop) }
        app.click(R.id.button_noop)
        app.waitForText("SecureApp anmelden Transaktion erfolgreich")
        // The bank again holds a SecureApp user with the identifier from before the sign-out.
        assertEquals(kennung, kunde.secureApp?.benutzerkennung)
        app.click(R.id.button)
        app.waitForText("Secureappgeräte Text 1: $kennung")
    }
}
