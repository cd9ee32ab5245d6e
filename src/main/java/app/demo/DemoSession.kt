/*
 * Keeps the demo login flag as process-wide state in a singleton and ties analytics tracking to
 * it. login turns tracking off and sets the flag; lock turns tracking back on and clears the flag.
 * logout2 acts only while the flag is set, and createRegistration builds a fixed registration for
 * a given bank code.
 */
package app.demo

import app.analytics.AnalyticsTracker
import app.di.FeatureServices
import de.prirovik.ihb.bankingapp.App
import institute.InstituteRepository
import registration.AccountNumber
import registration.AccountRegistration
import registration.BankName
import registration.MasterPasswordRegistration
import registration.OnlinePin

object DemoSession {
    /**
     * Shared by all users of the object; only login sets it and only lock clears it.
     */
    private var loggedIn = false

    fun lock() {
        if (loggedIn) {
            AnalyticsTracker.enable()
            loggedIn = false
        }
    }

    /**
     * Does nothing unless logged in, and it does not change the flag itself.
     */
    fun logout2() {
        if (loggedIn) {
            FeatureServices.instance.authenticationService().logout()
            App.settings.reset()
            App.ownerStore.clear()
        }
    }

    fun getUserId(): String = "demouser"

    fun createRegistration(institut: String): AccountRegistration {
        // The !! throws NullPointerException when no institute has this bank code, so callers must
        // pass a known code.
        val institute = InstituteRepository().findByBankCode(institut)!!
        return AccountRegistration(
            institut = institute,
            bezeichnung = BankName("Beispielbank"),
            kundennummer = AccountNumber("1000"),
            onlinePin = OnlinePin("000000"),
            lanbevoRegistrierung = MasterPasswordRegistration("qqqqqq", "qqqqqq")
        )
    }

    fun isLoggedIn(): Boolean = loggedIn

    fun login() {
        AnalyticsTracker.disable()
        loggedIn = true
        logout2()
    }
}
