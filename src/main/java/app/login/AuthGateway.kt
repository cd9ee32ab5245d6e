/*
 * Declares two callback-based login steps, a PIN login built from an AccountRegistration and a
 * session request, each reporting its result through a ResultCallback2.
 */
package app.login

import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.SessionLogin
import app.callbacks.ResultCallback2
import registration.AccountRegistration

interface AuthGateway {

    /**
     * The callback receives the approval method.
     */
    fun loginWithPin(
        registrierung: AccountRegistration,
        callback: ResultCallback2<FreigabeVerfahren>,
    )

    fun requestSession(callback: ResultCallback2<SessionLogin>)
}
