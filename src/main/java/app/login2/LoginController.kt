/*
 * Drives registration and login, using demo stubs instead of the real services whenever
 * DemoSession reports a logged-in demo session. A registration is either built from the validated
 * form or created for an institute once its configuration request returns; storing it in model
 * starts a PIN login. performLogin then requests a session, and nested callbacks carry the
 * response onward: the master key is unlocked, the secure session and a biometric attempt start,
 * and when that attempt stops the session controller logs in, the configuration is saved, a token
 * is optionally requested and model.sessionLogin receives the result.
 */
package app.login2

import androidx.biometric.BiometricPrompt
import validation.FieldsMatchValidator
import masterpassword.MasterpasswordRulesValidator
import app.callbacks.DelegatingCallback
import app.callbacks.ResultCallback2
import app.demo.DemoSession
import app.demo.SessionStubService
import app.demo.UserStoreStub
import app.device.DeviceInfo
import app.errors2.AppError
import app.forms.BezeichnungForm
import app.forms.KundennummerForm
import app.login.AuthGateway
import app.session.ActiveSessionHolder
import app.session.SessionController
import app.session.SessionManager
import app.user.storage.StoredUserData
import app.validation4.PinCodeValidation
import app.validation6.CombinedValidator
import app.validation6.MasterpasswordStrengthBinding
import app.validation6.ObservableStringValidator
import biometric2.BaseBiometricController
import de.prirovik.ihb.bankingapp.core.data.user.User
import de.prirovik.ihb.bankingapp.feature.konfiguration.KonfigurationService
import de.prirovik.ihb.bankingapp.feature.konfiguration.KonfigurationStorage
import de.prirovik.ihb.bankingapp.feature.token.SaveTokenCallback
import de.prirovik.ihb.bankingapp.feature.token.TokenService
import de.prirovik.ihb.bankingapp.feature.token.UserTokenService
import de.prirovik.ihb.bankingapp.json.Konfiguration
import de.prirovik.ihb.bankingapp.json.SessionLogin
import de.prirovik.ihb.bankingapp.json.SessionTokenDetails
import institute.DraviVan
import app.result.ResultHolder
import registration.AccountNumber
import registration.AccountRegistration
import registration.BankName
import registration.MasterPasswordRegistration
import registration.Lanbevo
import registration.OnlinePin
import java.util.UUID
import javax.crypto.SecretKey

/**
 * biometricAuthentication is the function handed to both startScan and tryAuthenticate; it
 * receives the crypto object and authentication callback that the biometric controller supplies.
 */
class LoginController(
    val model: RegistrationState,
    private val biometricController : BaseBiometricController,
    private val registrierungService: AuthGateway,
    private val appKonfigurationService: KonfigurationService,
    private val userService: SessionManager,
    private val userTokenService: UserTokenService,
    private val tokenService: TokenService,
    private val userSecurity : ActiveSessionHolder,
    private val userSession: SessionController,
    private val deviceInfo: DeviceInfo,
    private val appKonfigurationPreferences: KonfigurationStorage,
    private val biometricAuthentication: (BiometricPrompt.CryptoObject, BiometricPrompt.AuthenticationCallback) -> Unit,
) {
    private val credentialsValidator: MasterpasswordStrengthBinding = MasterpasswordStrengthBinding(
        model.masterpassword,
        model.progressState
    )

    /**
     * Validates name, customer number and online PIN against their own rules, the master password
     * against rules that also see the customer number and PIN, and the repeated password against
     * the first; submitRegistration proceeds only when isValid() is true for this combination.
     */
    private val formValidator: CombinedValidator = CombinedValidator(
        ObservableStringValidator(model.name, BezeichnungForm()),
        ObservableStringValidator(model.customerNumber, KundennummerForm()),
        ObservableStringValidator(model.onlinePin, PinCodeValidation()),
        MasterpasswordRulesValidator(
            model.masterpassword,
            model.customerNumber,
            model.onlinePin
        ),
        FieldsMatchValidator(model.masterpasswordRepeat, model.masterpassword)
    )

    /**
     * Runs only after loadConfiguration's request returns, successful or not; the registration
     * comes from DemoSession.createRegistration for the given institute id.
     */
    private fun beginRegistration(institut: String) {
        storeRegistration(DemoSession.createRegistration(institut))
    }

    /**
     * The registration is put into model before the PIN login starts, so performLogin can read it
     * later; the stub and the gateway both get the approval method from model.freigabeVerfahren.
     */
    private fun storeRegistration(registrierung: AccountRegistration) {

        model.registrierung.set(registrierung)

        if (DemoSession.isLoggedIn()) {
            SessionStubService().loginWithPin(registrierung, model.freigabeVerfahren)
        } else {
            registrierungService.loginWithPin(registrierung, model.freigabeVerfahren)
        }
    }

    /**
     * Reads model.registrierung with a non-null assertion, so calling this before a registration
     * has been stored throws. The remember flag is read once here and fixed for this attempt
     * inside SessionLoginCallback.
     */
    fun performLogin() {
        val registration = model.registrierung.get()!!
        val rememberLogin = model.rememberLogin.get()

        if (DemoSession.isLoggedIn()) {
            SessionStubService().requestSession(
                SessionLoginCallback(
                    model.sessionLogin,
                    registration, rememberLogin
                )
            )
        } else {
            this.registrierungService.requestSession(
                SessionLoginCallback(
                    model.sessionLogin,
                    registration, rememberLogin
                )
            )
        }
    }

    /**
     * With invalid input nothing is stored and no login starts. The non-null assertions throw on
     * any field that is still null.
     */
    fun submitRegistration(institut: DraviVan) {
        if (formValidator.isValid()) {
            val bankName = BankName(model.name.get()!!)
            val accountNumber = AccountNumber(model.customerNumber.get()!!)
            val onlinePin = OnlinePin(model.onlinePin.get()!!)
            val masterPasswordRegistration =
                MasterPasswordRegistration(
                    model.masterpassword.get()!!,
                    model.masterpasswordRepeat.get()!!
                )

            this.storeRegistration(
                AccountRegistration(
                    institut, bankName,
                    accountNumber, onlinePin, masterPasswordRegistration
                )
            )
        }
    }

    /**
     * Success and error both lead to beginRegistration, so a failed configuration load does not
     * block registration; only success caches the configuration for the institute, and
     * cancellation ends the flow here.
     */
    fun loadConfiguration(institut: String) {
        appKonfigurationService.loadAppKonfiguration2(
            institut,
            object : ResultCallback2<Konfiguration> {
                override fun onSuccess(result: Konfiguration) {
                    appKonfigurationPreferences.saveConfiguration(institut, result)
                    beginRegistration(institut)
                }

                override fun onError(appError: AppError) {
                    beginRegistration(institut)
                }

                override fun onCancelled() {}
            })
    }

    fun authenticateBiometric() {
        biometricController.startScan(biometricAuthentication)
    }

    fun cancelBiometric() {
        biometricController.cancel()
    }

    /**
     * Receives the session response. The User is built when this callback is created, with a fresh
     * random UUID, so each login attempt gets a new user id; the registration's Lanbevo is taken
     * at the same time for the unlock step.
     */
    private inner class SessionLoginCallback(
        callback: ResultHolder<SessionLogin>,
        registrierung: AccountRegistration,
        private val loginMerken: Boolean
    ) :
        DelegatingCallback<SessionLogin>(callback) {
        private val callback2: ResultHolder<SessionLogin> = callback
        private val user: User
        private val masterPassword: Lanbevo

        init {
            this.user = createUser(registrierung)
            this.masterPassword = registrierung.getLanbevo()
        }

        private fun createUser(registration: AccountRegistration): User {
            val instId = registration.institut.id
            val benutzername = registration.bezeichnung.value
            val kundennummer = registration.kundennummer.value
            val id = UUID.randomUUID()
            return User(id, instId, benutzername, kundennummer)
        }

        /**
         * Unlocks the master key for the prepared user; the SessionLogin travels along in
         * LoginSessionKeyCallback until the biometric step has stopped.
         */
        private fun handleSession(sessionLogin: SessionLogin) {
            unlockWithMasterPassword(
                user, masterPassword,
                LoginSessionKeyCallback(sessionLogin, getCallback())
            )
        }

        /**
         * Returns the holder given to the constructor, so results and errors further down the
         * chain all reach model.sessionLogin.
         */
        override fun getCallback(): ResultHolder<SessionLogin> {
            return callback2
        }

        override fun onSuccess(result: SessionLogin) {
            handleSession(result)
        }

        private inner class LoginSessionKeyCallback(
            private val sessionLogin: SessionLogin,
            callback: ResultHolder<SessionLogin>
        ) : SessionCallbackBase(callback) {
            /**
             * Runs last in the chain, after the master key is unlocked and the biometric attempt
             * has stopped. The session controller logs in before the configuration is saved under
             * the user's institute id. A token is requested only when remember-login was set, and
             * its SaveTokenCallback writes into model.loginToken; the holder's onSuccess is called
             * right after that request is issued.
             */
            override fun onMasterKey(secretMasterKey: SecretKey) {

                userSession.login(
                    user,
                    secretMasterKey,
                    sessionLogin.konfiguration,
                    sessionLogin.sitzungstyp,
                )

                appKonfigurationPreferences.saveConfiguration(
                    user.institutId,
                    sessionLogin.konfiguration
                )

                if (loginMerken) {
                    val sessionTokenDetails: SessionTokenDetails =
                        SessionTokenDetails(
                            deviceInfo.installationId,
                            deviceInfo.model
                        )

                    tokenService.generateToken2(
                        sessionTokenDetails,
                        SaveTokenCallback(
                            model.loginToken,
                            user,
                            this@LoginController.userTokenService,
                            userSecurity

                        )
                    )

                }

                getCallback().onSuccess(sessionLogin)

            }
        }
    }

    /**
     * Adapts the steps of the chain to one ResultHolder: errors are forwarded, while onDone and
     * onRetry both complete the holder without a result.
     */
    private abstract inner class SessionCallbackBase(private val callback: ResultHolder<SessionLogin>) {
        fun onError(appError: AppError) {
            callback.onError(appError)
        }

        fun onDone() {
            callback.complete()
        }

        fun onRetry() {
            callback.complete()
        }

        abstract fun onMasterKey(secretMasterKey: SecretKey)
    }

    private fun unlockWithMasterPassword(
        user: User,
        lanbevo: Lanbevo,
        callback: SessionCallbackBase

    ) {
        // In a demo session the demo's user store takes the user, so nothing is stored.
        (if (DemoSession.isLoggedIn()) UserStoreStub() else userService).loginUser(user, lanbevo, MasterKeyCallback(callback, user)
        )
    }

    /**
     * Receives the unlocked master key. The secure session starts with it and the stored user data
     * before the biometric attempt, so the session exists whatever that attempt reports. An error
     * goes to the holder; a cancellation only completes it.
     */
    private inner class MasterKeyCallback
        (private val callback: SessionCallbackBase,
         private val user: User) : ResultCallback2<SecretKey> {
        override fun onSuccess(result: SecretKey) {
            userSecurity.startSession(result, StoredUserData(user))
            biometricController.tryAuthenticate(
                biometricAuthentication,
                MasterKeyUnlockCallback(
                    result, callback
                )
            )
        }

        override fun onError(appError: AppError) {
            callback.onError(appError)
        }

        override fun onCancelled() {
            callback.onDone()
        }
    }

    /**
     * Maps the biometric outcome onto the chain: onStopped hands the key to onMasterKey and so
     * finishes the login, onStarted completes the holder through onRetry, and errors go to the
     * holder.
     */
    private inner class MasterKeyUnlockCallback(private val key: SecretKey, private val callback: SessionCallbackBase) :
        BaseBiometricController.ScanResultListener(key) {

        override fun onError(appError: AppError) {
            callback.onError(appError)
        }

        override fun onStarted() {
            callback.onRetry()
        }

        override fun onStopped() {
            callback.onMasterKey(key)
        }
    }
}
