/*
 * Sets flags on the bank's customer before registering and follows the screens the login answer
 * leads to. firstLogin covers the change of the initial PIN, with or without the choice of
 * approval method, and redirect covers the soft and the hard redirect hint. Each helper restores
 * the customer's fields in finally, so that the customer returns to its normal state even when an
 * assertion fails.
 */
package apptest.start

import apptest.AppTest
import bankstub.Teo
import de.prirovik.ihb.bankingapp.MainActivity
import de.prirovik.ihb.bankingapp.feature.login.LoginActivity
import de.prirovik.ihb.bankingapp.feature.registrierung.formular.RegistrierungActivity
import de.prirovik.ihb.mobile.app.R
import org.junit.Assert.assertEquals
import org.junit.Test

/** What the bank's login answer leads to: the first-login PIN change, the redirect to the new app. */
class FirstLoginTest : AppTest() {

    /** A first login (initial PIN) asks for a new PIN, sets it at the bank and then returns to the login. */
    @Test
    fun firstLoginChangesTheInitialPin() = firstLogin(verfahrenswahl = false)

    /** A first login that also has the customer choose the approval method shows the onboarding before the PIN change. */
    @Test
    fun firstLoginWithMethodChoiceShowsTheOnboardingFirst() = firstLogin(verfahrenswahl = true)

    private fun firstLogin(verfahrenswahl: Boolean) {
        // The initial PIN, saved so it can be restored after the change.
        val pin = kunde.pin
        // Marks the next login as the first one, which makes the bank ask for a new PIN.
        kunde.ersteinstieg = true
        kunde.verfahrenswahl = verfahrenswahl
        try {
            register()
            if (verfahrenswahl) {
                app.waitUntil("the onboarding") { app.shows(R.id.button_next) }
                // Clicks through the onboarding pages until the next button is gone.
                while (app.shows(R.id.button_next)) app.click(R.id.button_next)
            }
            app.waitUntil("the new PIN form") { app.shows(R.id.onlinepin_new) }
            app.type(R.id.onlinepin_new, "246813").type(R.id.onlinepin_new_repeat, "246813").click(R.id.button_change)
            // The description appears once the bank has answered the change.
            app.waitUntil("the result") { app.shows(R.id.description) }
            app.click(R.id.button)
            // After the change the app returns to login rather than going on to home.
            app.waitFor(LoginActivity::class.java)
            assertEquals("246813", kunde.pin)
            // The bank clears the first-login flag once the new PIN has been set.
            assertEquals(false, kunde.ersteinstieg)
        } finally {
            kunde.pin = pin
            kunde.ersteinstieg = false
            kunde.verfahrenswahl = false
        }
    }

    /** A soft redirect to the new app shows its hint; declining it goes on to home. */
    @Test
    fun softRedirectShowsTheHintAndGoesOn() {
        // WEICH is the redirect that can be declined.
        redirect(Teo("WEICH", "Neue App", "Wechseln Sie zur neuen App.", "https://example.org/neue-app")) {
            app.click(R.id.deny)
            // Home, or the intro that may come before it.
            app.waitUntil("home") { app.activity is MainActivity || app.shows(R.id.button_next) }
        }
    }

    /** A hard redirect offers no way on: its button opens the new app's link, and the registration does not log in. */
    @Test
    fun hardRedirectOpensTheLinkInstead() {
        // HART leaves only the link.
        redirect(Teo("HART", "Neue App", "Die alte App ist abgeschaltet.", "https://example.org/neue-app")) { teo ->
            app.click(R.id.allow)
            // The most recent external intent carries the redirect's link.
            assertEquals(teo.link, app.externalIntents.last().data.toString())
            // The app then remains at registration instead of logging in.
            app.waitFor(RegistrierungActivity::class.java)
        }
    }

    /** Registers while the bank redirects to the new app with [teo], approves with NoOp and waits for its hint; then [then]. */
    private fun redirect(teo: Teo, then: (Teo) -> Unit) {
        // Set before registering, so that the login answer carries the redirect.
        kunde.teo = teo
        try {
            register()
            app.waitUntil("the approval methods") { app.shows(R.id.button_noop) }
            app.click(R.id.button_noop)
            app.waitForText(teo.beschreibung)
            then(teo)
        } finally {
            kunde.teo = null
        }
    }
}
