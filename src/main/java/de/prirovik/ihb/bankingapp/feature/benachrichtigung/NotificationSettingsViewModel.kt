/*
 * Keeps the settings model, the stored preferences and the push backend in step. The init block
 * binds each threshold section to userPreferences, derives the general and channel flags from the
 * three switches, and persists the content flags to appPreferences. saveSettings fills the model
 * from local preferences, then fetches the backend settings with the device token; on success the
 * backend values are stored, the encryption key is checked and the model is filled again.
 * updatePushRegistration relies on pushActive from that earlier load to choose between registering
 * directly and deactivating first.
 */
package de.prirovik.ihb.bankingapp.feature.benachrichtigung

import app.callbacks.NoOpCallback
import app.callbacks.ResultCallback2
import app.device.DeviceInfo
import app.errors2.AppError
import app.notification2.NotificationMode
import de.prirovik.ihb.bankingapp.json.NoContent
import de.prirovik.ihb.bankingapp.json.benachrichtigung.PushBenachrichtigungenAktualisierenInput
import de.prirovik.ihb.bankingapp.json.benachrichtigung.PushBenachrichtigungenEinstellungen
import observable.observeChanges
import observable.observeTriple
import observable.ofTriple

class NotificationSettingsViewModel(
    private val benachrichtigungenService: NotificationSettingsService,
    private val model: NotificationSettingsModel,
    private val userPreferences: NotificationPreferences,
    private val appPreferences: BenachrichtigungenPreferences,
    private val deviceInfo: DeviceInfo
) {

    companion object {
        /**
         * On success marks the device as subscribed in appPreferences before passing a new
         * NoContent on; errors and cancellation are forwarded unchanged.
         */
        private class RegisterPushCallback(
            private val callback: ResultCallback2<NoContent>,
            private val viewModel: NotificationSettingsViewModel
        ) :
            ResultCallback2<NoContent> {
            override fun onSuccess(result: NoContent) {
                viewModel.appPreferences.isDeviceSubscribedOrStatusUnknown = true
                callback.onSuccess(NoContent())
            }

            override fun onError(appError: AppError) {
                callback.onError(appError)
            }

            override fun onCancelled() {
                callback.onCancelled()
            }
        }

        private class LoadSettingsCallback(
            private val callback: ResultCallback2<Unit>,
            private val viewModel: NotificationSettingsViewModel
        ) :
            ResultCallback2<PushBenachrichtigungenEinstellungen> {
            override fun onError(appError: AppError) {
                "Unable to receive PushBenachrichtigungenEinstellungen. appError: $appError"
                callback.onError(appError)
            }

            /**
             * Order matters: preferences receive the backend settings before populateModel runs,
             * so the model shows the backend values, and the caller is notified only after that.
             */
            override fun onSuccess(result: PushBenachrichtigungenEinstellungen) {
                viewModel.pushActive = result.isAktiv
                viewModel.appPreferences.isDeviceSubscribedOrStatusUnknown = result.isAktiv
                viewModel.userPreferences.applySettings(result)
                viewModel.verifyEncryptionKey(result)
                viewModel.populateModel()
                callback.onSuccess(Unit)
            }

            override fun onCancelled() {
                callback.onCancelled()
            }
        }
    }

    /**
     * Stays null until a settings load succeeds; updatePushRegistration treats null the same as
     * true.
     */
    private var pushActive: Boolean? = null

    /**
     * Each section is persisted to its own preference pair: balance to gutschrift, turnover to
     * abbuchung and transaction to kontostand, with initial thresholds 0, 0 and 200.
     */
    init {
        ThresholdBinder.bind(
            model.balanceThreshold,
            model.balanceEnabled,
            model.balanceFocused,
            0,
            { threshold -> userPreferences.gutschriftLimit = threshold },
            { enabled -> userPreferences.gutschriftActive = enabled })
        ThresholdBinder.bind(
            model.turnoverThreshold,
            model.turnoverEnabled,
            model.turnoverFocused,
            0,
            { threshold -> userPreferences.abbuchungLimit = threshold },
            { enabled -> userPreferences.abbuchungActive = enabled }
        )
        ThresholdBinder.bind(
            model.transactionThreshold,
            model.transactionEnabled,
            model.transactionFocused,
            200,
            { threshold -> userPreferences.kontostandLimit = threshold },
            { enabled -> userPreferences.kontostandActive = enabled }
        )


        // Calculate master switch status based on three active states
        observeTriple(
            ofTriple(
                model.balanceEnabled,
                model.turnoverEnabled,
                model.transactionEnabled
            )
        ) { balanceIsActive, turnoverIsActive, transactionIsActive ->
            val anyBalanceOrTurnoverGoesOff = balanceIsActive || turnoverIsActive
            // Despite its name, allActive is true when any switch is on, e.g. balance off,
            // turnover off, transaction on gives masterEnabled true and anyBalanceOrTurnover
            // false.
            val allActive = anyBalanceOrTurnoverGoesOff || transactionIsActive

            model.masterEnabled.set(allActive)

            // Update summary layout active status
            model.summaryEnabled.set(allActive)

            model.anyBalanceOrTurnover.set(anyBalanceOrTurnoverGoesOff)
            model.transactionSecondaryEnabled.set(allActive)
        }

        // Enable the channel selections depending on which notifications are switched on
        observeTriple(
            ofTriple(
                model.balanceEnabled,
                model.turnoverEnabled,
                model.transactionEnabled
            )
        ) { balanceIsActive, turnoverIsActive, transactionIsActive ->
            val allInactive = !balanceIsActive &&
                    !turnoverIsActive &&
                    !transactionIsActive
            val anyActive = balanceIsActive || turnoverIsActive || transactionIsActive

            model.anyChannelEnabled.set(anyActive)
            // Example: only transaction on gives primary false and secondary true; all three off
            // leaves both selections enabled.
            if (allInactive) {
                // All switched off: keep both selections enabled
                model.primaryChannelEnabled.set(true)
                model.secondaryChannelEnabled.set(true)
            } else {
                model.primaryChannelEnabled.set(balanceIsActive || turnoverIsActive)
                model.secondaryChannelEnabled.set(transactionIsActive)
            }
        }

        // The three content flags are passed to NotificationMode.fromFlags in balance, turnover,
        // transaction order, and the result replaces contentMode.
        observeTriple(
            ofTriple(
                model.balanceChannelEnabled,
                model.turnoverChannelEnabled,
                model.transactionChannelEnabled
            )
        ) { balanceIsActive, turnoverIsActive, transactionIsActive ->
            val selectedMode = NotificationMode.fromFlags(
                balanceIsActive,
                turnoverIsActive,
                transactionIsActive
            )

            model.contentMode.set(selectedMode)
        }

        // Balance maps to isBetragActive, turnover to isEmpfaengerActive and transaction to
        // isKontostandActive; populateModel reads the same properties back.
        observeChanges(model.balanceChannelEnabled) { active -> appPreferences.isBetragActive = active }
        observeChanges(model.turnoverChannelEnabled) { active -> appPreferences.isEmpfaengerActive = active }
        observeChanges(model.transactionChannelEnabled) { active -> appPreferences.isKontostandActive = active }
    }

    /**
     * Nothing happens when the backend sends no key; a differing key triggers updatePushToken,
     * whose result is ignored.
     */
    private fun verifyEncryptionKey(settingsFromBackend: PushBenachrichtigungenEinstellungen) {
        // Update the push registration if the backend's key differs from the local one
        settingsFromBackend.verschluesselungskey?.let { keyFromBackend ->
            if (deviceInfo.pushEncryptionKey != keyFromBackend) {
                updatePushToken()
            }
        }
    }

    /**
     * With no active preference this succeeds at once without a backend call; with a null token
     * nothing is sent and the callback is never invoked.
     */
    private fun registerPushToken(callback: ResultCallback2<NoContent>) {
        if (userPreferences.hasAnyActive()) {
            val token = deviceInfo.firebaseToken
            val encryptionKey = deviceInfo.pushEncryptionKey

            token?.let {
                benachrichtigungenService.activatePush(
                    pushToken = token,
                    aktivierenInput = userPreferences.buildActivationInput(it, encryptionKey),
                    callback = RegisterPushCallback(
                        callback = callback,
                        viewModel = this
                    )
                )
            }
        } else {
            callback.onSuccess(NoContent())
        }
    }

    /**
     * Registration follows deactivation whether it succeeded or failed; cancellation ends the
     * chain without notifying the callback, and a null token skips everything.
     */
    private fun unregisterPushToken(callback: ResultCallback2<NoContent>) {
        deviceInfo.firebaseToken?.let { firebaseToken ->
            benachrichtigungenService.deactivatePush(
                pushToken = firebaseToken,
                callback = object : ResultCallback2<NoContent> {
                    override fun onSuccess(result: NoContent) {
                        registerPushToken(callback)
                    }

                    override fun onError(appError: AppError) {
                        registerPushToken(callback)
                    }

                    override fun onCancelled() {
                        // No operations
                    }
                }
            )
        }
    }

    /**
     * Sends the current token and encryption key; NoOpCallback discards the outcome.
     */
    private fun updatePushToken() {
        val encryptionKey = deviceInfo.pushEncryptionKey
        deviceInfo.firebaseToken?.let {
            benachrichtigungenService.updatePushSettings(
                pushToken = it,
                pushBenachrichtigungenAktualisierenInput = PushBenachrichtigungenAktualisierenInput(
                    deviceInfo.firebaseToken!!,
                    encryptionKey
                ),
                callback = NoOpCallback()
            )
        }
    }

    /**
     * Thresholds are stored as Int and shown as text, so a limit of 200 becomes "200".
     */
    private fun populateModel() {
        model.balanceEnabled.set(userPreferences.gutschriftActive)
        model.balanceThreshold.set(userPreferences.gutschriftLimit.toString())

        model.turnoverEnabled.set(userPreferences.abbuchungActive)
        model.turnoverThreshold.set(userPreferences.abbuchungLimit.toString())

        model.transactionEnabled.set(userPreferences.kontostandActive)
        model.transactionThreshold.set(userPreferences.kontostandLimit.toString())

        model.balanceChannelEnabled.set(appPreferences.isBetragActive)
        model.turnoverChannelEnabled.set(appPreferences.isEmpfaengerActive)
        model.transactionChannelEnabled.set(appPreferences.isKontostandActive)
    }

    private fun loadSettings(callback: ResultCallback2<Unit>) {
        deviceInfo.firebaseToken?.let {
            benachrichtigungenService.fetchPushSettings(it,
                callback = LoadSettingsCallback(
                    callback = callback,
                    viewModel = this
                ))
        }
    }

    /**
     * The model shows locally stored values until the backend load succeeds and fills it again;
     * with no token the callback is never invoked.
     */
    fun saveSettings(callback: ResultCallback2<Unit>) {
        populateModel()
        loadSettings(callback = callback)
    }

    fun updatePushRegistration(callback: ResultCallback2<NoContent>) {
        // Registers directly only when the last load reported push as inactive; null or true goes
        // through deactivation first.
        if (pushActive != null && pushActive == false) {
            registerPushToken(callback)
        } else {
            unregisterPushToken(callback)
        }
    }
}
