/*
 * Implements AuthGateway by delegating to AuthenticationService. loginWithPin builds a
 * SessionLoginInputPin from the registration, and requestSession asks the service for login
 * information. Neither method returns anything, and each hands the caller's callback straight to
 * the service.
 */
package app.login

import app.callbacks.ResultCallback2
import app.device.ClientInformationFactory
import de.prirovik.ihb.bankingapp.feature.authentication.AuthenticationService
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.SessionLogin
import de.prirovik.ihb.bankingapp.json.SessionLoginInputPin
import registration.AccountRegistration

class PinAuthGateway(
    private val authenticationService: AuthenticationService,
) : AuthGateway {

    override fun loginWithPin(
        registrierung: AccountRegistration,
        callback: ResultCallback2<FreigabeVerfahren>,
    ) {
        // Arguments are positional, so they must stay in the order of SessionLoginInputPin's
        // parameters: institut id, kundennummer, onlinePin, then client information built fresh on
        // each call.
        val login = SessionLoginInputPin(
            registrierung.institut.id,
            registrierung.kundennummer.value,
            registrierung.onlinePin.value,
            ClientInformationFactory.buildClientInformation(),
        )
        authenticationService.loginWithPin(login, callback)
    }

    override fun requestSession(callback: ResultCallback2<SessionLogin>) {
        authenticationService.getLoginInformation(callback)
    }
}
