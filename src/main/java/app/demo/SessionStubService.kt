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
     * Runs synchronously: the callback fires before this method returns, not on AsyncRunner.
     */
    override fun requestSession(callback: ResultCallback2<SessionLogin>) {
        callback.onSuccess(
            data = SessionLogin(
                sessionTimeoutMinutes = 5,
                accounts = emptyList(),
                accountGroups = emptyList(),
                konfiguration = Konfiguration(
                    isUkvimServerRequirePrivatePin = true,
                    isFullServerAuthenticationActive = true,
                    solnonorEndpunkt = null,
                    isKontaktdatenPflegenActive = false,
                    isDefaultOnlinePaymentTemplateEnabled = true,
                    isDefaultLoadTemplatesEnabled = false,
                    isErrorOlbEnabledForUser = false
                ),
                sitzungstyp = Sitzungstyp.STANDARD,
                isTermsOfAgbAcceptedByUser = false,
                fehler = null
            )
        )
    }

    override fun loginWithPin(
        registrierung: AccountRegistration,
        callback: ResultCallback2<FreigabeVerfahren>
    ) {
        // Always fails with the registration error, so a PIN login through this gateway never
        // succeeds.
        callback.onError(ErrorCodes.RegistrationErrors.registrationFailed())
    }
}
