/*
 * Checks that a bank configured to require approval for new SecureApp activation codes issues the
 * new code only after the NoOp approval in the devices screen.
 */
package apptest.settings

import apptest.AppTest
import de.prirovik.ihb.mobile.app.R
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A bank that asks for an approval of new activation codes (its configuration, hence a stand-in of its own). */
class SecureAppCodeApprovalTest : AppTest() {

    /** The new activation code is issued once the order is approved with NoOp. */
    @Test
    fun activationCodeIssuedAfterTheApproval() {
        // With this override the bank asks for an approval method before it issues the code.
        server.bank.konfigurationAbweichend["secureAppAktivierungscodeOhneFreigabeverfahren"] = false
        registerAndGoHome()
        // Kept so the test can show that a new code replaced it.
        val vorher = kunde.secureApp!!.aktivierungscode
        app.openSecureAppDevices()
        shadowOf(app.activity).clickMenuItem(R.id.action_geraet_add)
        app.click(R.id.button)
        // The approval step appears only because of the override above.
        app.waitUntil("the approval methods") { app.shows(R.id.button_noop) }
        app.click(R.id.button_noop)
        app.waitForText("SecureApp Aktivierungscode Transaktion erfolgreich: ${kunde.secureApp!!.benutzerkennung}")
        assertNotEquals(vorher, kunde.secureApp!!.aktivierungscode)
    }
}
