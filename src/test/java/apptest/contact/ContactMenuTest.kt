/*
 * Checks two contact menu entries. Meine Daten is checked against the customer record the stub
 * bank holds. Anrufen is checked with a number set through the bank's overriding configuration,
 * once without and once with the telephony feature.
 */
package apptest.contact

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import apptest.AppTest
import de.prirovik.ihb.mobile.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class ContactMenuTest : AppTest() {

    /** Meine Daten: the name, address, phone numbers and e-mail address the bank holds for the customer. */
    @Test
    fun myDataShowsTheContactDataTheBankHolds() {
        registerAndGoHome()
        openContact(R.string.toolbar_kontakt_meinedaten)
        app.waitForText(kunde.email)
        val texts = app.texts()
        for (wert in listOf(kunde.vorname, kunde.nachname, kunde.strasse, kunde.plz, kunde.ort, kunde.telefon, kunde.mobil)) {
            assertTrue("$wert in $texts", wert in texts)
        }
    }

    /** Anrufen: the number comes from the institute's configuration; without telephony it is shown, with it the dialler opens. */
    @Test
    fun callShowsTheConfiguredNumberOrDialsIt() {
        val nummer = "0800 5550123"
        // Set before registering, so the app receives it with its configuration.
        server.bank.konfigurationAbweichend["kontaktTelefonnummer"] = nummer
        registerAndGoHome()
        openContact(R.string.toolbar_kontakt_anrufen)
        app.waitForText(nummer)
        // Without telephony the number is only shown, and no dial intent is sent.
        assertTrue(app.externalIntents.none { it.action == Intent.ACTION_DIAL })
        app.clickText(text(R.string.generic_ok))

        // With telephony enabled on the shadow package manager, the same entry opens the dialler.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true)
        openContact(R.string.toolbar_kontakt_anrufen)
        val dial = app.externalIntents.last()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The configured number goes into the tel: URI unchanged, spaces included.
        assertEquals(Uri.parse("tel:$nummer"), dial.data)
    }
}
