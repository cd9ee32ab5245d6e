/*
 * Drives login from a LoginModel. It validates the PIN field, then logs in with a stored token or
 * with the PIN, and once approval is settled it fetches the session login, starts the session, may
 * request a new token and saves the configuration. login sends credentials through
 * FreigabeCallback or TokenFreigabeCallback, which report to model.loginCallback. authenticate
 * fetches the session through SessionLoginCallback, which reports to model.sessionCallback. Many
 * steps use !! on model.getUser() and getMasterKey(), so they need a selected user and an active
 * master key, or they throw NullPointerException.
 */
package app.hinweis

import androidx.databinding.ObservableBoolean
import app.callbacks.ResultCallback2
import app.device.DeviceInfo
import app.errors2.AppError
import app.errors2.ErrorCodes
import app.observable2.TypedObservableCallback
import app.session.ActiveSessionHolder
import app.session.SessionController
import app.validation4.PinCodeValidation
import app.validation6.ObservableStringValidator
import app.validation6.Validator
import de.prirovik.ihb.bankingapp.core.data.user.User
import de.prirovik.ihb.bankingapp.feature.authentication.AuthenticationService
import de.prirovik.ihb.bankingapp.feature.konfiguration.KonfigurationStorage
import de.prirovik.ihb.bankingapp.feature.token.SaveTokenCallback
import de.prirovik.ihb.bankingapp.feature.token.TokenService
import de.prirovik.ihb.bankingapp.feature.token.UserTokenService
import de.prirovik.ihb.bankingapp.json.ClientInformation
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.SessionLogin
import de.prirovik.ihb.bankingapp.json.SessionLoginInputPin
import de.prirovik.ihb.bankingapp.json.SessionLoginInputToken
import de.prirovik.ihb.bankingapp.json.SessionTokenDetails
import de.prirovik.ihb.bankingapp.json.Sitzungstyp

class LoginController(
        val model: LoginModel,
        private val authenticationService: AuthenticationService,
        val tokenService: TokenService,
        val userTokenService: UserTokenService,
        private val userSecurity: ActiveSessionHolder,
        private val userSession: SessionController,
        private val deviceInfo: DeviceInfo,
        private val clientInformation: ClientInformation,
        private val appKonfigurationPreferences: KonfigurationStorage
) {

    /**
     * Built once from model.pinInput. login returns silently when the gate fails, and this holds
     * for the token path too, which still needs the PIN field to pass PinCodeValidation.
     */
    private val loginGate: Validator = ObservableStringValidator(model.pinInput, PinCodeValidation())

    fun login() {
        if (loginGate.isValid()) {
            val user = model.getUser()!!
            val pin = model.pinInput.value!!
            // A token is tried only when the switch is on and a token is stored for this user.
            // Otherwise token is null and the PIN path runs.
            val token = if (model.tokenSwitch.get() && userTokenService.hasStoredToken(user)) {
                // Reading the token needs the active session's master key; a missing key throws
                // here, a token that can't be read takes the PIN path.
                userTokenService.readToken(userSecurity.getMasterKey()!!, user)
            } else null
            if (token != null) {
                // login with token
                val sessionLoginInputToken =
                        SessionLoginInputToken(user.institutId, token, clientInformation)
                // The token request carries institutId, the token and the client information, but
                // no kundennummer or PIN.
                authenticationService.loginWithToken(sessionLoginInputToken,
                                                     TokenFreigabeCallback(model.loginCallback))
            } else {
                // login with pin
                val sessionLoginInputPin = SessionLoginInputPin(user.institutId,
                                                                user.kundennummer, pin, clientInformation)
                authenticationService
                        .loginWithPin(sessionLoginInputPin,
                                      FreigabeCallback(model.loginCallback))
            }
        }
    }

    /**
     * Server logout is called first. userTokenService.login is then called, and it needs the
     * master key and the user to still be present, or the !! throws.
     */
    fun logout() {
        authenticationService.logout()
        val masterKey = userSecurity.getMasterKey()!!
        val user = model.getUser()!!
        userTokenService.login(masterKey, user, tokenService)
    }

    fun clearStoredPin() {
        // Only the stand-in of a stored token (disabled PIN input) is cleared; a PIN typed in this
        // session stays.
        if (!model.pinInput.isEnabled) {
            model.pinInput.value = ""
        }
    }

    /**
     * Also called from FreigabeCallback when no approval is needed. The answer is split by
     * sitzungstyp in SessionLoginCallback.
     */
    fun authenticate() {
        authenticationService
                .getLoginInformation(SessionLoginCallback(model.sessionCallback))
    }

    /**
     * Only the server logout, without the token-service call that logout makes.
     */
    fun logoutAuthentication() {
        authenticationService.logout()
    }

    /**
     * Registered once per controller. The callback fires on every change of tokenSwitch but acts
     * only when it becomes false.
     */
    init {
        // react when the token switch is turned off
        model.tokenSwitch.addOnPropertyChangedCallback(object : TypedObservableCallback<ObservableBoolean>() {
            override fun onSenderChanged(sender: ObservableBoolean) {
                if (!sender.get()) {
                    val masterKey = userSecurity.getMasterKey()!!
                    val user = model.getUser()!!
                    userTokenService.login(masterKey, user, tokenService)
                }
            }
        })
    }

    private open inner class FreigabeCallback(
            private val callback: ResultCallback2<FreigabeVerfahren>) : ResultCallback2<FreigabeVerfahren> {

        /**
         * A login that needs no approval (HTTP 204) does not reach the caller as an error: login
         * information is fetched at once and loginCallback is cleared.
         */
        override fun onError(appError: AppError) {
            // Equality against this one error value decides the path. Every other error, including
            // cancellation-free failures, goes to the caller unchanged.
            if (appError == ErrorCodes.LoginErrors.LoginCodes.freigabeNichtNotwendig) {
                authenticate()
                model.loginCallback.clear()
            } else {
                callback.onError(appError)
            }
        }

        override fun onCancelled() {
            callback.onCancelled()
        }

        override fun onSuccess(result: FreigabeVerfahren) {
            callback.onSuccess(result)
        }
    }

    /**
     * Wraps the same caller callback as FreigabeCallback and only adds token-specific handling to
     * onError.
     */
    private inner class TokenFreigabeCallback(callback: ResultCallback2<FreigabeVerfahren>) :
            FreigabeCallback(callback) {

        /**
         * A rejected token triggers userTokenService.login before the shared handling.
         */
        override fun onError(appError: AppError) {
            // The token-service call runs before super.onError, so it has already happened by the
            // time the caller sees the error. Because this error is not freigabeNichtNotwendig,
            // super forwards it.
            if (appError == ErrorCodes.LoginErrors.LoginCredentialsErrors.token) {
                val masterKey = userSecurity.getMasterKey()!!
                val user = model.getUser()!!
                userTokenService.login(masterKey, user, tokenService)
            }
            super.onError(appError)
        }
    }

    private inner class SessionLoginCallback(
            private val callback: ResultCallback2<SessionLogin>) : ResultCallback2<SessionLogin> {

        override fun onSuccess(result: SessionLogin) {
            // Any other sitzungstyp falls into else, and the callback then gets neither success
            // nor error.
            when (result.sitzungstyp) {
                Sitzungstyp.EINGESCHRAENKT_FREIGABEBERECHTIGT,
                Sitzungstyp.STANDARD -> {
                    handleStandardLogin(result)
                }
                Sitzungstyp.ERSTEINSTIEG_MIT_VERFAHRENSWAHL,
                Sitzungstyp.ERSTEINSTIEG_OHNE_VERFAHRENSWAHL -> {
                    handleFirstLogin(result)
                }
                else -> {
                    // ignore
                }
            }
        }

        override fun onError(appError: AppError) {
            callback.onError(appError)
        }

        override fun onCancelled() {
            callback.onCancelled()
        }

        /**
         * A first login reports success before the PIN field is cleared. It starts no session,
         * requests no token and saves no configuration.
         */
        private fun handleFirstLogin(sessionLogin: SessionLogin) {
            callback.onSuccess(sessionLogin)
            model.pinInput.value = ""
        }

        private fun handleStandardLogin(result: SessionLogin) {
            val user = model.getUser()!!

            val masterKey = userSecurity.getMasterKey()!!
            // The session is started before the token request, so generateToken2 runs with the
            // session already active.
            userSession.login(user, masterKey, result.konfiguration, result.sitzungstyp)

            // For example, with the switch off but isTokenAbgelaufen true, a token is still
            // requested. SaveTokenCallback reports the outcome to model.tokenCallback.
            if (model.tokenSwitch.get() || result.isTokenAbgelaufen) {
                val sessionTokenDetails = SessionTokenDetails(
                            deviceInfo.installationId, deviceInfo.model)
                tokenService.generateToken2(sessionTokenDetails,
                                            SaveTokenCallback(model.tokenCallback, user, userTokenService, userSecurity))
            }
            // The configuration is saved and success is reported right away, without waiting for
            // the token request to finish.
            appKonfigurationPreferences.saveConfiguration(user.institutId, result.konfiguration)
            callback.onSuccess(result)
        }
    }
}
