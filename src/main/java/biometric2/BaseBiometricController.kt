package biometric2

import androidx.biometric.BiometricPrompt
import app.callbacks.ResultCallback2
import app.errors2.AppError
import javax.crypto.SecretKey

/**
 * Stellt biometrische Dienste im einem ViewModel-Kontext bereit.
 */
open class BaseBiometricController constructor(
		val baseModel: BaseModel,
		val biometricService: BiometricAuthenticator
) {

	/** Steuerelement, das Scanvorgänge verwaltet. */
	private var scanner: BiometricScanner? = null

	/**
	 * These are open calls made from the base constructor. Overrides run before the subclass's own
	 * property initialisers, so they must not rely on subclass fields.
	 */
	init {
		onInit()
		updateState()
	}

	/**
	 * Wird bei der Initialisierung der Klasse aufgerufen.
	 */
	protected open fun onInit() { /* Hook */ }

	/**
	 * Aktualisiert die Zustände des [BaseModel] anhand des biometrischen Dienstes.
	 */
	protected open fun updateState() {
		val isUsable = biometricService.isUsable()
		baseModel.biometricEnabled.set(isUsable)
		// Every state update resets unlocked, so refreshState, when it detects a change, also
		// undoes an earlier unlock.
		baseModel.unlocked.set(false)
	}

	/**
	 * Startet den biometrischen Scanvorgang.
	 */
	open fun startScan(authenticate: (BiometricPrompt.CryptoObject, BiometricPrompt.AuthenticationCallback) -> Unit) {
		refreshState()
		// Does nothing unless a scanner was stored earlier through attachScanner or setScanner.
		scanner?.start(authenticate)
	}

	/**
	 * Startet einen biometrischen Authentifizierungsvorgang, sofern ein Start der Authentifizierung
	 * erlaubt ist. Das Ergebnis der Authentifizierung wird über den Callback gemeldet.
	 * @param callback Listener, der das Ergebnis der Authentifizierung entgegen nimmt.
	 */
	open fun tryAuthenticate(
		authenticate: (BiometricPrompt.CryptoObject, BiometricPrompt.AuthenticationCallback) -> Unit,
		callback: ScanResultListener
	) {
		// Requires unlocked and biometricEnabled to both be true; otherwise the listener is told
		// straight away that scanning stopped.
		if (shouldAuthenticate())
			startAuthentication(authenticate, callback)
		else
			callback.onStopped()
	}

	/**
	 * Beendet das laufende Ereignis.
	 */
	protected fun release() {
		// Scannvorgang abbrechen:
		scanner?.stop()
		// Clearing the reference makes later startScan and cancel calls no-ops until a new scanner
		// is set.
		scanner = null
	}

	/**
	 * Stellt sicher, dass der biometrische Status konsistent ist.
	 */
	protected fun refreshState() {
		val isUsable = biometricService.isUsable()
		// updateState runs only when the stored flag differs from the service, which avoids
		// resetting unlocked without need.
		if (baseModel.biometricEnabled.get() != isUsable)
			updateState()
	}

	/**
	 * Startet einen Authentifizierungsvorgang mit einer neuen [ScanSession].
	 * @param callback Listener, der das Ergebnis der Authentifizierung entgegen nimmt.
	 */
	private fun startAuthentication(
		authenticate: (BiometricPrompt.CryptoObject, BiometricPrompt.AuthenticationCallback) -> Unit,
		callback: ScanResultListener
	) =
			// Scannvorgang behandeln:
			attachScanner(ScanSession(callback), authenticate)

	/**
	 * Startet einen Scanvorgang und merkt ihn als aktiven Authentifizierungsvorgang.
	 * @param biometricScanner Scanvorgang, der gestartet wird.
	 */
	private fun attachScanner(
		biometricScanner: BiometricScanner,
		authenticate: (BiometricPrompt.CryptoObject, BiometricPrompt.AuthenticationCallback) -> Unit
	) {
		// The scanner is started before it is stored, so a failure inside start leaves the
		// previous scanner in place.
		biometricScanner.start(authenticate)
		scanner = biometricScanner
	}

	protected fun setScanner(biometricScanner: BiometricScanner?) {
		scanner = biometricScanner;
	}

	/**
	 * Meldet, ob der biometrische Dienst verfügbar ist.
	 */
	fun isAvailable(): Boolean =
			biometricService.isHardwareAvailable()

	/**
	 * Meldet, ob eine Authentifizierung gestartet werden soll.
	 */
	protected open fun shouldAuthenticate(): Boolean =
			baseModel.unlocked.get() && baseModel.biometricEnabled.get()

	/**
	 * Bricht einen laufenden biometrischen Scanvorgang ab.
	 */
	open fun cancel() {
		scanner?.stop()
	}

	/**
	 * Stellt Methoden bereit, um das Ergebnis des biometrischen Scanvorgang zu verarbeiten.
	 * @param secretMasterKey Geheimer Schlüssel, der für das Entsperren der Speicherdatei benötigt wird.
	 */
	abstract class ScanResultListener constructor(
		val secretMasterKey: SecretKey
	) {

		/**
		 * Wird aufgerufen, wenn der biometrische Scanvorgang gestartet oder abgebrochen wurde.
		 */
		abstract fun onStarted()

		/**
		 * Wird aufgerufen, wenn der biometrischer Scanvorgang beendet wurde.
		 */
		abstract fun onStopped()

		/**
		 * Wird aufgerufen, wenn ein Fehler auftrat.
		 */
		abstract fun onError(appError: AppError)

	}

	/**
	 * Steuerelement, das bei der Authentifizierung das Biometric Prompt startet
	 */
	protected interface BiometricScanner {

		/**
		 * Startet den biometrischen Scanvorgang.
		 */
		fun start(authenticate: (BiometricPrompt.CryptoObject, BiometricPrompt.AuthenticationCallback) -> Unit)

		/**
		 * Beendet den biometrischen Scanvorgang.
		 */
		fun stop()

	}

	/**
	 * Behandelt einen Authentifizierungsvorgang.
	 * @param callback Listener für diesen Authentifizierungsvorgang.
	 */
	protected inner class ScanSession(private val callback: ScanResultListener) :
			BiometricScanner,
			ResultCallback2<SecretKey> {

		/**
		 * Guards against starting a second prompt while one is running and makes stop idempotent.
		 */
		private var running = false

		override fun onError(appError: AppError) {
			baseModel.authInProgress.set(false)
			callback.onError(appError)
		}

		/**
		 * The service calls onCancelled as its start notification, so here it marks authentication
		 * as in progress.
		 */
		override fun onCancelled() {
			callback.onStarted()
			baseModel.authInProgress.set(true)
		}

		/**
		 * Startet die Authentifizierung des Fingerabdrucks und ruft das Biometrie-Pad zum
		 * Auslesen des finger auf.
		 * Der register Fingerabdruck wird nun zur Authentifizierung benutzt
		 */
		override fun start(authenticate: (BiometricPrompt.CryptoObject, BiometricPrompt.AuthenticationCallback) -> Unit) {
			if (!running) {
				running = true
				biometricService.authenticateWithSecretKey(
					authenticate,
					callback.secretMasterKey,
					baseModel.scanner,
					this
				)
			}
		}

		/**
		 * Stoppt die Authentifizierung von einem Fingerabdruck und schließt das Pinpad vom
		 * Auslesen des Fingers.
		 */
		override fun stop() {
			if (running) {
				running = false
				// onStarted also reports a stop or cancel, as its documentation says.
				callback.onStarted()
				baseModel.authInProgress.set(false)
				baseModel.scanner.releaseSignal()
			}
		}

		/**
		 * Wird aufgerufen, wenn der biometrische Scan erfolgreich war. Meldet, dass der biometrische
		 * Authentifizierungsvorgang erfolgreich beendet wurde.
		 * @param result Ergebnisparameter.
		 */
		override fun onSuccess(result: SecretKey) {
			baseModel.authInProgress.set(false)
			callback.onStopped()
		}

	}

}
