/*
 * Covers three session paths against the bank: a remembered login token that replaces the online
 * PIN, a logout that ends a bank session, and a customer the bank has blocked. Every relaunch
 * starts again at the app password screen. The blocked flag is reset in finally.
 */
package apptest.start

import apptest.AppTest
import de.prirovik.ihb.bankingapp.MainActivity
import de.prirovik.ihb.bankingapp.feature.lanbevo.LanbevoActivity
import de.prirovik.ihb.bankingapp.feature.login.LoginActivity
import de.prirovik.ihb.bankingapp.feature.sperren.SperrenActivity
import de.prirovik.ihb.mobile.app.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Login with the remembered login, log out, and the bank's blocked access. */
class SessionTest : AppTest() {

    /** Registered with "remember login": the next start logs in with the stored token, no online PIN asked. */
    @Test
    fun rememberedLoginNeedsNoPin() {
        registerAndGoHome(remember = true)
        // Registering with remember left a token at the bank for this very customer object,
        // compared by identity.
        assertTrue(server.bank.tokens.any { it.customer === kunde })
        app.relaunch()
        app.waitFor(LanbevoActivity::class.java)
        // No PIN form: the approval follows directly after the app password.
        app.type(R.id.lanbevo_text, PASSWORD).click(R.id.button_unlock)
        app.waitUntil("the approval methods") { app.shows(R.id.button_noop) }
        app.click(R.id.button_noop)
        app.waitUntil("home") { app.activity is MainActivity && app.shows(R.id.toolbar) }
    }

    /** Log out from home's menu ends the bank session and returns to the login. */
    @Test
    fun logoutReturnsToLogin() {
        registerAndGoHome()
        // Counted before the logout; afterwards exactly one session fewer must remain.
        val sessions = server.bank.sessions.size
        shadowOf(app.activity).clickMenuItem(R.id.item_logout)
        app.waitFor(LoginActivity::class.java)
        app.waitUntil("the session ended") { server.bank.sessions.size == sessions - 1 }
        assertTrue(app.shows(R.id.online_pin_text))
    }

    /** Access blocked by the bank: an approval shows the blocked screen; a new login gets the bank's blocked message. */
    @Test
    fun blockedAccessShowsTheBlockedScreen() {
        registerAndGoHome()
        app.relaunch()
        app.waitFor(LanbevoActivity::class.java)
        app.type(R.id.lanbevo_text, PASSWORD).click(R.id.button_unlock)
        app.waitFor(LoginActivity::class.java)
        app.type(R.id.online_pin_text, kunde.pin).click(R.id.button)
        app.waitUntil("the approval methods") { app.shows(R.id.button_noop) }
        // Blocked between login and approval, so the approval itself meets the block.
        kunde.gesperrt = true
        try {
            app.click(R.id.button_noop)
            app.waitFor(SperrenActivity::class.java)
            app.waitForText(app.activity.getString(R.string.gesperrt_title))
            // A fresh start must then fail at the login with the bank's blocked message.
            app.relaunch()
            app.waitFor(LanbevoActivity::class.java)
            app.type(R.id.lanbevo_text, PASSWORD).click(R.id.button_unlock)
            app.waitFor(LoginActivity::class.java)
            app.type(R.id.online_pin_text, kunde.pin).click(R.id.button)
            app.waitForText(app.activity.getString(R.string.error_login_onlinezuganggesperrt_title))
        } finally {
            kunde.gesperrt = false
        }
    }
}
