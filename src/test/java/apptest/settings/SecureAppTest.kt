/*
 * Works through the SecureApp device list in edit mode and checks each step against the devices
 * stored at the bank. A lock is first declined and then confirmed, another device is deleted, and
 * finally a new activation code is requested, here without an approval step.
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

class SecureAppTest : AppTest() {

    /**
     * Device names with their locked flag, in the bank's order, ready to compare with an expected
     * list.
     */
    private fun devices() = kunde.secureApp!!.geraete.map { it.name to it.gesperrt }

    /** In edit mode a chosen device is locked and another deleted at the bank (a declined warning changes nothing); a new activation code is issued. */
    @Test
    fun devicesAreLockedAndDeletedAndACodeIsIssued() {
        registerAndGoHome()
        app.openSecureAppDevices()
        val kennung = kunde.secureApp!!.benutzerkennung
        // The screen's texts go into the failure message.
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Secureappgeräte Text 1: $kennung", "Testtelefon", "Alttablet")))
        shadowOf(app.activity).clickMenuItem(R.id.action_geraet_edit)
        // Alttablet starts out locked, so its actions offer Entsperren and no Sperren.
        app.clickText("Alttablet")
        assertTrue("Entsperren" in app.texts() && "Sperren" !in app.texts())
        // Declining the warning must leave Testtelefon unlocked at the bank.
        app.clickText("Testtelefon").clickText("Sperren").clickText("SecureApp Gerät sperren Schaltfläche nein")
        assertEquals(listOf("Testtelefon" to false, "Alttablet" to true), devices())
        app.clickText("Sperren").clickText("SecureApp Gerät sperren Schaltfläche ja")
        // Two locked markers: Alttablet's and now Testtelefon's.
        app.waitUntil("the locked device") { app.texts().count { it == "Secureappgeräte Gerät gesperrt" } == 2 }
        assertEquals(listOf("Testtelefon" to true, "Alttablet" to true), devices())
        shadowOf(app.activity).clickMenuItem(R.id.action_geraet_edit)
        app.clickText("Alttablet").clickText("Löschen").clickText("SecureApp Gerät löschen Schaltfläche ja")
        app.waitUntil("the list without the deleted device") { "Alttablet" !in app.texts() && "Testtelefon" in app.texts() }
        assertEquals(listOf("Testtelefon" to true), devices())
        // No activation code is stored before the request below.
        assertNull(kunde.secureApp!!.aktivierungscode)
        shadowOf(app.activity).clickMenuItem(R.id.action_geraet_add)
        // The code is issued without an approval method, unlike for the bank configured in
        // SecureAppCodeApprovalTest.
        app.click(R.id.button).click(R.id.button_jetztanfordern)
        app.waitForText("SecureApp Aktivierungscode Transaktion erfolgreich: $kennung")
        assertNotNull(kunde.secureApp!!.aktivierungscode)
    }
}
