/*
 * Implements AuthGateway with fixed answers. requestSession replies at once with a preset session,
 * and the PIN login reports an error.
 */
package app.demo

import app.callbacks.ResultCallback2
import app.errors2.ErrorCodes
import app.login.AuthGateway
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.Konfiguration
import de.prirovik.ihb.bankingapp.json.SessionLogin
import de.prirovik.ihb.bankingapp.json.Sitzungstyp
import registration.AccountRegistration

class SessionStubService : AuthGateway {
    /**
     * Calls onSuccess directly on the caller's thread, without AsyncRunner, so the callback has
     * already run when requestSession returns. The session timeout is fixed at 5, and the
     * configuration switches on some features and off others, with no contact phone number set.
     */
    override fun requestSession(callback: ResultCallback2<SessionLogin>) {
        callback.onSuccess(
            result = SessionLogin(
                sessionTimeout = 5,
                serviceHinweise = emptyList(),
                hinweise = emptyList(),
                konfiguration = Konfiguration(
                    peldatixAktiv = true,
                    fotoueberweisungAktiv = true,
                    kontaktTelefonnummer = null,
                    solnonorAktiv = false,
                    pushBenachrichtigungenAktiv = true,
                    secureAppAktiv = false,
                    secureAppAktivierungscodeOhneFreigabeverfahren = false
                ),
                sitzungstyp = Sitzungstyp.STANDARD,
                isTokenAbgelaufen = false,
                weicheZuTeo = null
            )
        )
    }

    override fun loginWithPin(
        registrierung: AccountRegistration,
        callback: ResultCallback2<FreigabeVerfahren>
    ) {
        // Always fails with the only-local error, so a PIN login through this gateway never
        // succeeds.
        callback.onError(ErrorCodes.onlyLocal)
    }
}
