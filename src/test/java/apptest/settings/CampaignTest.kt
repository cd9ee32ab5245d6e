/*
 * Follows the campaign from home's banner to its details and each call to action. It checks the
 * texts on screen and, for dialling, the intent the app hands to another app. The telephony
 * feature is switched on halfway through, so the same button is seen first on a device without
 * telephony and then on a phone.
 */
package apptest.settings

import android.content.Intent
import android.content.pm.PackageManager
import apptest.AppTest
import de.prirovik.ihb.mobile.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class CampaignTest : AppTest() {

    /**
     * Home's header shows the bank's current campaign; its details offer the campaign's calls to action. Calling
     * shows the number on a device without telephony and dials it on a phone; writing opens a message on the campaign's topic.
     */
    @Test
    fun campaignBannerOpensItsDetailsWithCallsToAction() {
        registerAndGoHome()
        // Picasso hands a loaded image over after 200 ms of device time, which passes here only as the test lets it.
        app.waitUntil("the campaign banner") { app.advance(50).shows(R.id.banner) }
        app.click(R.id.banner)
        app.waitForText("Vorsorge-Wochen")
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Lassen Sie sich zur Altersvorsorge beraten.",
            "Kontakt Terminvereinbarung", "Postfach Nachrichtschreiben", "Kontakt anrufen")))
        // Without telephony the number is shown in the app instead of being dialled.
        app.clickText("Kontakt anrufen")
        assertTrue(app.texts().toString(), "0800 1000000" in app.texts())
        // Back closes the shown number.
        app.back()
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true)
        app.clickText("Kontakt anrufen")
        // single also proves that no other intent left the app.
        val dial = app.externalIntents.single()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:0800 1000000", dial.dataString)
        app.clickText("Postfach Nachrichtschreiben")
        // The message form opens on the campaign's topic.
        app.waitForText("Allgemeine Anfrage")
    }
}
