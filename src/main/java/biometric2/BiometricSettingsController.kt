package biometric2

import androidx.biometric.BiometricPrompt
import androidx.databinding.ObservableBoolean
import app.callbacks.ResultCallback2
import app.errors2.AppError
import app.errors2.BiometricSystemErrors
import app.observable2.TypedObservableCallback
import javax.crypto.SecretKey

/**
 * Stellt biometrische Dienste im einem ViewModel-Kontext bereit, speziell für das Anlegen/Entfernen
 * im biometrischen Steuerelement.
 */
open class BiometricSettingsController constructor(
	model: ToggleState,
	biometricService: BiometricAuthenticator
) :
	BaseBiometricController(model, biometricService) {

	/**
	 * Safe only because the constructor accepts a ToggleState alone as baseModel.
	 */
	val model get() =
		baseModel as ToggleState

	/** Callback, der nach erfolgreichem Scan informiert wird. */
	private var callback: SettingsCallback? = null

	/**
	 * Runs from the base init, before this class's callback property is initialised.
	 */
	override fun onInit() {
		super.onInit()
		// Auf Änderung des Entsperrzustands reagieren
		baseModel.unlocked.addOnPropertyChangedCallback(EnabledChangeListener())
	}

	/**
	 * Unlike the base version, unlocked is not reset here; it is set to true only when
	 * isMasterKeyStored is true.
	 */
	override fun updateState() {
		val isUsable = biometricService.isUsable()
		val isMasterKeyStored = biometricService.isMasterKeyStored()
		model.biometricEnabled.set(isUsable)
		model.primaryFlag.set(isUsable && isMasterKeyStored)

		// In diesem Kontext können biometrische Daten direkt gelesen werden
		if (isMasterKeyStored) {
			model.unlocked.set(true)
			// When isUsable is false, no scanner is set and startScan does nothing.
			enableBiometric(isUsable)
		}
	}

	/**
	 * Also blocks a new authentication while primaryFlag is set.
	 */
	override fun shouldAuthenticate(): Boolean =
		// Es ist erlaubt Authentifiziert zu werden, wenn Biometrie aktiv ist, aber noch nicht aktiviert wurde
		super.shouldAuthenticate() && !model.primaryFlag.get()

	private fun enableBiometric(biometricAllowed: Boolean) {
		if (biometricAllowed)
			// Schalter ist an, Scanvorgang vorbereiten
			setScanner(SettingsScanner())
	}

	fun setCallback(callback: SettingsCallback?) {
		this.callback = callback
	}

	/**
	 * Stellt Methoden bereit, um das Ergebnis des biometrischen Scanvorgang zu verarbeiten.
	 */
	interface SettingsCallback {

		/**
		 * Wird aufgerufen, wenn ein Fehler auftrat.
		 */
		fun onError(appError: AppError)

		/**
		 * Wird aufgerufen, wenn der Scanvorgang erflogreich ist.
		 */
		fun onSuccess2(secretMasterKey: SecretKey)

	}

	/**
	 * Setzt den biometrischen Zustand zurück, sobald die Entsperrung aufgehoben wird.
	 */
	private inner class EnabledChangeListener : TypedObservableCallback<ObservableBoolean>() {

		override fun onSenderChanged(sender: ObservableBoolean) {
			// Acts only when unlocked changes to false while primaryFlag is set; release then
			// stops and drops the current scanner.
			if (!sender.get() && model.primaryFlag.get()) {
				model.primaryFlag.set(false)
				biometricService.deleteMasterKey()
				release()
			}
		}

	}

	/**
	 * Steuerelement, das bei der Authentifizierung das Biometric Prompt startet und den
	 * Masterschlüssel lädt
	 */
	private inner class SettingsScanner : BiometricScanner,
			ResultCallback2<SecretKey> {

		private var enabled = false

		private fun setEnabled(enabled: Boolean) {
			this.enabled = enabled
			model.secondaryFlag.set(enabled)
		}

		override fun onError(appError: AppError) {
			// The scanner is stopped first so that secondaryFlag and the signal are released
			// before the callback runs.
			stop()
			if (appError == BiometricSystemErrors.keyInvalidated)
				// Setting unlocked to false can trigger EnabledChangeListener, which may release
				// this scanner.
				model.unlocked.set(false)
			callback?.onError(appError)
		}

		/**
		 * Beendet den Scanvorgang und gibt das Signal des Scanvorgangs frei.
		 */
		override fun stop() {
			if (enabled) {
				setEnabled(false)
				model.scanner.releaseSignal()
			}
		}

		/**
		 * Startet den Scanvorgang, um den Masterschlüssel mit dem registrierten Fingerabdruck zu entschlüsseln.
		 */
		override fun start(authenticate: (BiometricPrompt.CryptoObject, BiometricPrompt.AuthenticationCallback) -> Unit) {
			if (!enabled) {
				setEnabled(true)
				// PINPad aufrufen, um einen Finger auszulesen für einen biometrischen Scan
				biometricService.authenticateWithCrypto(authenticate, model.scanner, this);
			}
		}

		override fun onSuccess(result: SecretKey) {
			stop()
			callback?.onSuccess2(result)
		}

		/**
		 * The service calls this first to signal the start of a scan; this scanner needs nothing
		 * done at that point.
		 */
		override fun onCancelled() {
			// Not implemented
		}
	}
}
