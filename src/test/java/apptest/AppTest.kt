/*
 * Base of the tests: one bank server per class, and before each test an empty key store and a new
 * driver on the server's port. After each test the process state is reset. The helpers chain
 * launch, institute choice, form, unlock and approval, so a test starts from home. They rely on
 * JUnit running startBank, startApp, the test and then endProcess.
 */
package apptest

import android.widget.TextView
import bankstub.BankServer
import de.prirovik.ihb.bankingapp.MainActivity
import de.prirovik.ihb.bankingapp.feature.lanbevo.LanbevoActivity
import de.prirovik.ihb.bankingapp.feature.registrierung.formular.RegistrierungActivity
import de.prirovik.ihb.mobile.app.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Base of the job tests: one stand-in bank per test class, a fresh app per test, started from its launcher. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    /**
     * Replaced before each test, so no driver is shared between tests.
     */
    lateinit var app: AppDriver

    /** The stand-in bank's customer, whom the helpers register. */
    val kunde get() = server.bank.customers.first()

    @Before
    fun startApp() {
        // Installed before the driver exists, so no key from an earlier test is found.
        AndroidKeyStore.install()
        app = AppDriver(port)
    }

    @After
    fun endProcess() = AppDriver.resetProcess(app)

    /** First start: chooses the customer's institute, registers (remember login as [remember]), approves with NoOp, ends the intro; waits for home. */
    fun registerAndGoHome(remember: Boolean = false) {
        register(remember)
        approveAndWaitForHome()
    }

    /** First start: chooses the customer's institute and sends the registration form (remember login as [remember]). */
    fun register(remember: Boolean = false) {
        app.launch()
        app.waitForText(kunde.institut.name)
        app.clickText(kunde.institut.name)
        app.waitFor(RegistrierungActivity::class.java)
        // Each type call settles before the next one; the same PASSWORD fills both password
        // fields, so they match.
        app.type(R.id.bezeichnung_text, BEZEICHNUNG).type(R.id.kundennummer_text, kunde.kundennummer)
            .type(R.id.online_pin_text, kunde.pin).type(R.id.lanbevo_text, PASSWORD).type(R.id.lanbevo_repeat_text, PASSWORD)
        if (remember) app.click(R.id.login_merken)
        app.click(R.id.button)
    }

    /** Next start of a registered app: relaunches from the launcher, unlocks with the app password, logs in (PIN or stored token); waits for home. */
    fun unlockAndGoHome() {
        app.relaunch()
        app.waitFor(LanbevoActivity::class.java)
        app.type(R.id.lanbevo_text, PASSWORD).click(R.id.button_unlock)
        // Either the PIN field or the approval buttons appear, depending on whether a login is
        // stored.
        app.waitUntil("the login") { app.shows(R.id.online_pin_text) || app.shows(R.id.button_noop) }
        // The PIN is typed only when its field is shown and enabled; otherwise the flow goes on to
        // approval without it.
        if (app.shows(R.id.online_pin_text) && app.view<TextView>(R.id.online_pin_text).isEnabled) {
            app.type(R.id.online_pin_text, kunde.pin).click(R.id.button)
        }
        approveAndWaitForHome()
    }

    private fun approveAndWaitForHome() {
        app.waitUntil("the approval methods") { app.shows(R.id.button_noop) }
        app.click(R.id.button_noop)
        // The app's intro follows the first login of an installation.
        app.waitUntil("home") { app.activity is MainActivity || app.shows(R.id.button_next) }
        // Pages through the intro until its next button is gone.
        while (app.shows(R.id.button_next)) app.click(R.id.button_next)
        // Being in MainActivity is not enough; the toolbar must be shown as well.
        app.waitUntil("home with the accounts") { app.activity is MainActivity && app.shows(R.id.toolbar) }
    }

    companion object {
        lateinit var server: BankServer
        /**
         * Stays 0 until startBank stores the port the server listens on.
         */
        var port = 0

        /** The app password and the connection's name the helpers register with. */
        const val PASSWORD = "Geheim42"
        const val BEZEICHNUNG = "Privat"

        @BeforeClass @JvmStatic
        fun startBank() {
            server = BankServer()
            port = server.start()
        }

        @AfterClass @JvmStatic
        fun stopBank() = server.stop()
    }
}
