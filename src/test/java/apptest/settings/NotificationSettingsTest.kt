/*
 * Tests the push settings screen against the rules the bank stores, keyed by push token and then
 * by customer. A test starts from a device with Play services that already has TOKEN, then opens
 * the screen with open. It switches rules and types thresholds, then closes the screen with back,
 * which sends the rules. settings() then reads them back from the bank. The bank's push map is
 * cleared before each test, so every test starts without rules.
 */
package apptest.settings

import android.widget.CompoundButton
import android.widget.TextView
import apptest.AppTest
import app.device.InstallationStore
import de.prirovik.ihb.bankingapp.feature.benachrichtigung.AppFirebaseMessagingService
import de.prirovik.ihb.mobile.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

class NotificationSettingsTest : AppTest() {

    /**
     * The menu entry's label, used both to open the screen and to prove it is missing.
     */
    private val menuItem = "Menü Einstellungen Benachrichtigungen"

    /** A device with Play services, whose push token Firebase hands the app at its first start. */
    private fun startWithPlayServices() {
        // Play services and the token come before registration, so the token is there from the
        // app's first start.
        installPlayServices()
        Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get().onNewToken(TOKEN)
        registerAndGoHome()
    }

    /**
     * Null when the bank holds nothing under TOKEN or nothing for this customer.
     */
    private fun settings() = server.bank.push[TOKEN]?.get(kunde)

    /** Each test starts without rules at the bank (the stand-in serves the whole class). */
    @Before
    fun noRulesAtTheBank() = server.bank.push.clear()

    private fun open() {
        app.openMenuItem(R.id.einstellungen, menuItem)
        // The stored settings show at once; the rules the bank holds follow, under a loading dialog that swallows back.
        app.waitUntil("the push settings from the bank") { app.texts().any { it.endsWith("€") } && !app.loading() }
    }

    private fun switch(id: Int) = app.view<CompoundButton>(id)
    private fun text(id: Int) = app.view<TextView>(id).text.toString()

    /** Credit and balance rules with their thresholds reach the bank when the screen closes and come back from it; all off deregisters. */
    @Test
    fun rulesAreStoredAtTheBankAndReadBackThenSwitchedOff() {
        startWithPlayServices()
        open()
        switch(R.id.benachrichtigungen_gutschrift_switch).performClick()
        app.enter(R.id.benachrichtigungen_gutschrift_schwelle_edit, "100", R.id.benachrichtigungen_kontostand_schwelle_edit)
        // The balance threshold is typed without touching its switch; the stored 500 shows that
        // typing switched that rule on.
        app.enter(R.id.benachrichtigungen_kontostand_schwelle_edit, "500", R.id.benachrichtigungen_gutschrift_schwelle_edit)
        switch(R.id.benachrichtigungen_empfaenger_switch).performClick()
        app.back()
        app.waitUntil("the rules at the bank") { settings() != null }
        val stored = settings()!!
        // The order is haben, soll, kontostand; the debit rule was never switched on, so it stays
        // null.
        assertEquals(listOf(100, null, 500), listOf(stored.haben, stored.soll, stored.kontostand))
        // The rules carry the installation's push key.
        assertEquals(InstallationStore(RuntimeEnvironment.getApplication()).pushKey, stored.key)

        // Reopening loads the rules back from the bank.
        open()
        assertTrue(switch(R.id.benachrichtigungen_gutschrift_switch).isChecked && switch(R.id.benachrichtigungen_kontostand_switch).isChecked)
        assertFalse(switch(R.id.benachrichtigungen_abbuchung_switch).isChecked || switch(R.id.benachrichtigungen_empfaenger_switch).isChecked)
        assertEquals(listOf("100 €", "500 €"), listOf(text(R.id.benachrichtigungen_gutschrift_schwelle_edit), text(R.id.benachrichtigungen_kontostand_schwelle_edit)))

        switch(R.id.benachrichtigungen_gutschrift_switch).performClick()
        switch(R.id.benachrichtigungen_kontostand_switch).performClick()
        app.back()
        // With every rule off, the bank's entry is removed, so settings() returns null.
        app.waitUntil("the rules removed at the bank") { settings() == null }
    }

    /** An emptied threshold gets its default back; typing a threshold switches its rule on. */
    @Test
    fun anEmptiedThresholdGetsItsDefaultBack() {
        startWithPlayServices()
        open()
        app.enter(R.id.benachrichtigungen_kontostand_schwelle_edit, "", R.id.benachrichtigungen_abbuchung_schwelle_edit)
        app.enter(R.id.benachrichtigungen_abbuchung_schwelle_edit, "75", R.id.benachrichtigungen_kontostand_schwelle_edit)
        // The emptied field shows its default again.
        assertTrue(text(R.id.benachrichtigungen_kontostand_schwelle_edit).startsWith("200"))
        assertTrue(switch(R.id.benachrichtigungen_abbuchung_switch).isChecked)
        app.back()
        app.waitUntil("the rule at the bank") { settings() != null }
        // Only the debit rule with 75 reaches the bank; the emptied balance threshold does not
        // switch its own rule on.
        assertEquals(listOf(null, 75, null), settings()!!.let { listOf(it.haben, it.soll, it.kontostand) })
    }

    /** Without Play services (and outside the demo) the settings menu offers no push settings. */
    @Test
    fun withoutPlayServicesTheMenuHasNoPushSettings() {
        // This test never calls installPlayServices, so the device lacks Play services.
        registerAndGoHome()
        app.click(R.id.einstellungen)
        assertTrue("Menü Einstellungen Impressum" in app.texts())
        assertFalse(menuItem in app.texts())
    }

    companion object {
        /**
         * The push token Firebase hands the app in these tests, and the key into the bank's push
         * map.
         */
        const val TOKEN = "fcm-token-1"
    }
}
