/*
 * Checks the access block from home's bank-connections menu. Declining the warning dialog leaves
 * kunde.gesperrt false. Confirming it sets the flag at the bank and returns the app to its login,
 * where the PIN is then refused with the blocked-access error.
 */
package apptest.settings

import apptest.AppTest
import de.prirovik.ihb.mobile.app.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Blocking the online access from home's bank-connections menu (its own stand-in bank: the access stays blocked). */
class AccessBlockTest : AppTest() {

    /** Declining the warning blocks nothing; after confirming it the bank refuses the next login. */
    @Test
    fun accessBlockedAfterTheWarning() {
        registerAndGoHome()
        app.click(R.id.bankverbindungen).clickText("Menü Bankverbindungen Bankingsperren")
        app.waitForText("Zugangsperren Einleitung")
        app.clickText("Zugangsperren Schaltfläche").clickText("Zugangsperren Warnung Schaltfläche nein")
        assertFalse(kunde.gesperrt)
        app.clickText("Zugangsperren Schaltfläche").clickText("Zugangsperren Warnung Schaltfläche ja")
        // Confirming the block ends the session, so the login screen follows.
        app.waitUntil("the login") { app.shows(R.id.online_pin_text) }
        assertTrue(kunde.gesperrt)
        app.type(R.id.online_pin_text, kunde.pin).click(R.id.button)
        app.waitForText("Fehler Anmeldung Onlinezugang gesperrt")
    }
}
