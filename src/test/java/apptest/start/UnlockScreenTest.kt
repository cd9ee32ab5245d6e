/*
 * Drives the app password screen of a registered app. toUnlockScreen registers, relaunches and
 * waits for that screen; the tests then check the messages for wrong input, demo mode, deleting
 * the data, the bank's service hints and a password change. Expected messages come from the app's
 * own strings through s, so they follow the resources. Counters changed at the bank are reset in
 * finally.
 */
package apptest.start

import apptest.AppDriver
import apptest.AppTest
import de.prirovik.ihb.bankingapp.MainActivity
import de.prirovik.ihb.bankingapp.feature.lanbevo.LanbevoActivity
import de.prirovik.ihb.bankingapp.feature.lanbevo.change.LanbevoChangeActivity
import de.prirovik.ihb.bankingapp.feature.login.LoginActivity
import de.prirovik.ihb.bankingapp.feature.registrierung.formular.RegistrierungActivity
import de.prirovik.ihb.bankingapp.feature.registrierung.institute.RegistrierungInstituteActivity
import de.prirovik.ihb.mobile.app.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The app password screen of a registered app: its mistakes, demo mode, delete data, service hints, password change. */
class UnlockScreenTest : AppTest() {

    /**
     * Reads the string from the current activity, so an activity must be showing when it is
     * called.
     */
    private fun s(id: Int) = app.activity.getString(id)

    private fun toUnlockScreen() {
        registerAndGoHome()
        app.relaunch()
        app.waitFor(LanbevoActivity::class.java)
    }

    /**
     * A wrong or empty app password, the third wrong one, an empty online PIN, a wrong one (the bank's refusal) and
     * the second wrong one (the bank's warning) each get their message.
     */
    @Test
    fun mistakesAtUnlockAndLoginGetTheirMessages() {
        toUnlockScreen()
        // First wrong app password.
        app.type(R.id.lanbevo_text, "Falsch99").click(R.id.button_unlock)
        app.waitForText(s(R.string.validation_lanbevo_invalid))
        // An empty password gets its own message and is not counted as a wrong try: the third
        // wrong one below is Falsch97, not Falsch98.
        app.type(R.id.lanbevo_text, "").click(R.id.button_unlock)
        app.waitForText(s(R.string.validation_lanbevo_empty))
        app.type(R.id.lanbevo_text, "Falsch98").click(R.id.button_unlock)
        app.waitForText(s(R.string.validation_lanbevo_invalid))
        app.type(R.id.lanbevo_text, "Falsch97").click(R.id.button_unlock)
        // The third wrong password gets the too-often message instead of the invalid one.
        app.waitForText(s(R.string.error_lanbevo_incorrectfrequently_title))
        // Back dismisses the message before the correct password is typed.
        app.back()
        app.type(R.id.lanbevo_text, PASSWORD).click(R.id.button_unlock)
        app.waitFor(LoginActivity::class.java)
        app.click(R.id.button)
        // An empty online PIN gets its validation message.
        app.waitForText(s(R.string.validation_onlinepin_empty))
        try {
            app.type(R.id.online_pin_text, "999999").click(R.id.button)
            // The first wrong PIN: the bank refuses the credentials.
            app.waitForText(s(R.string.error_login_credentials_onlinepin_title))
            app.back().type(R.id.online_pin_text, "999998").click(R.id.button)
            // The second wrong PIN: the bank warns that the next wrong one blocks the access.
            app.waitForText(s(R.string.error_login_fehleingabenaechstefalschepineingabefuehrtzusperrre_title))
        } finally {
            // Resets the bank's count of failed tries, so that later logins are not affected.
            kunde.fehlversuche = 0
        }
    }

    /** Demo mode from the app password screen shows home with the demo accounts' total. */
    @Test
    fun demoModeShowsTheDemoAccounts() {
        toUnlockScreen()
        app.click(R.id.button_demomodus).clickText(s(R.string.demomodus_dialog_positiv))
        app.waitFor(MainActivity::class.java)
        // The total of the demo accounts.
        app.waitForText("4.056,72 €")
    }

    /** Deleting the app data, once confirmed, returns to the institute choice; the next start begins there too. */
    @Test
    fun deleteDataReturnsToTheInstituteChoice() {
        toUnlockScreen()
        app.click(R.id.button_datenloeschen).clickText(s(R.string.datenloeschen_button_positive))
        app.waitFor(RegistrierungInstituteActivity::class.java)
        app.relaunch()
        // After the relaunch the institute choice shows again, because no user is stored.
        app.waitForText(kunde.institut.name)
        assertTrue(app.activity is RegistrierungInstituteActivity)
    }

    /** The menu of the app password screen shows the bank's service hints for the stored institute. */
    @Test
    fun serviceHintsShowTheBanksHints() {
        toUnlockScreen()
        shadowOf(app.activity).clickMenuItem(R.id.item_show_hints)
        // Only the hint for the customer's institute is expected.
        val hint = server.bank.hinweise.first { it.institut == kunde.institut.id }
        app.waitForText(hint.titel)
        app.waitForText(hint.beschreibung)
    }

    /** After changing the app password, the new one unlocks. */
    @Test
    fun changedAppPasswordUnlocks() {
        toUnlockScreen()
        app.click(R.id.button_change_password)
        app.waitFor(LanbevoChangeActivity::class.java)
        // The new password and its repeat must match.
        app.type(R.id.lanbevo_old_text, PASSWORD).type(R.id.lanbevo_new_text, "Neu12345x").type(R.id.lanbevo_repeat_text, "Neu12345x")
            .click(R.id.button)
        // After the change the app returns to the app password screen.
        app.waitFor(LanbevoActivity::class.java)
        app.type(R.id.lanbevo_text, "Neu12345x").click(R.id.button_unlock)
        app.waitFor(LoginActivity::class.java)
    }

    /** Demo mode from the registration screen stores no user: the next start shows the institute choice again. */
    @Test
    fun demoModeFromRegistrationStoresNoUser() {
        app.launch()
        app.waitForText(kunde.institut.name)
        app.clickText(kunde.institut.name)
        app.waitFor(RegistrierungActivity::class.java)
        shadowOf(app.activity).clickMenuItem(R.id.item_demomodus)
        app.clickText(s(R.string.demomodus_dialog_positiv))
        // The app's intro follows the first login of an installation.
        app.waitUntil("the demo") { app.activity is MainActivity || app.shows(R.id.button_next) }
        // Clicks through the intro pages until the next button is gone.
        while (app.shows(R.id.button_next)) app.click(R.id.button_next)
        app.waitForText("4.056,72 €")
        // The app starts again as a new process, so only what it stored decides the first screen.
        AppDriver.resetProcess(app)
        app.launch()
        app.waitForText(kunde.institut.name)
        assertTrue(app.activity is RegistrierungInstituteActivity)
    }
}
