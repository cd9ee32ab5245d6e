/*
 * Checks two settings pages against kunde.institut. The imprint must show the BIC, name and city.
 * App information must show the version line and the privacy text, and its terms link must leave
 * the app as a view intent.
 */
package apptest.settings

import android.content.Intent
import apptest.AppTest
import de.prirovik.ihb.mobile.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class InformationTest : AppTest() {

    /** The imprint is the one the bank holds for the customer's institute. */
    @Test
    fun imprintOfTheCustomersInstitute() {
        registerAndGoHome()
        app.openMenuItem(R.id.einstellungen, "Menü Einstellungen Impressum")
        app.waitForText("BIC ${kunde.institut.bic}")
        // Name and city appear in one text, so both are looked for in the same entry.
        assertTrue(app.texts().toString(), app.texts().any { it.startsWith(kunde.institut.name) && "Musterstadt" in it })
    }

    /** App information lists the privacy policy (the institute's text) and the terms (opened in the browser), with the app's version below. */
    @Test
    fun appInformationWithPrivacyPolicyAndTerms() {
        registerAndGoHome()
        app.openMenuItem(R.id.einstellungen, "Menü Einstellungen Appinformationen")
        assertTrue(app.texts().toString(), app.texts().any { it.startsWith("Version ") })
        app.clickText("Appinformationen Datenschutz")
        app.waitForText("Datenschutzhinweise der ${kunde.institut.name}")
        app.back()
        app.clickText("Appinformationen AGB")
        // The browser intent is sent asynchronously, so the test waits for it.
        app.waitUntil("the terms in the browser") { app.externalIntents.isNotEmpty() }
        val browse = app.externalIntents.single()
        assertEquals(Intent.ACTION_VIEW, browse.action)
        // The terms address is built from the institute's blz.
        assertEquals("https://www.example.org/institute/${kunde.institut.blz}/agb.pdf", browse.dataString)
    }
}
