/*
 * Guards an app master key with a biometric-bound AES key in the Android keystore, both when
 * enrolling it and when reading it back. Enrolment (authenticateWithSecretKey) generates the
 * keystore key, initialises the shared cipher for encryption, shows the prompt, and on success
 * stores the supplied master key through that cipher. Unlocking (authenticateWithCrypto) reads the
 * IV from storage, initialises the same cipher for decryption, shows the prompt, and on success
 * loads and converts the stored master key. Results flow through CryptoAuthCallback to a
 * ResultCallback2, while prompt events go to an AuthCallback. Because one cipher instance serves
 * every call, starting a flow re-initialises the cipher that a running prompt still holds.
 */
package biometric2

import android.app.KeyguardManager
import android.content.Context
import android.os.CancellationSignal
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import app.callbacks.ResultCallback2
import app.crypto3.Masterkey
import app.errors2.AppException
import app.errors2.BiometricSystemErrors
import app.errors2.DeviceStorageErrors
import app.logging.Logger
import app.logging.LoggerFactory
import app.masterkey.MasterkeyStore
import app.security.masterkey.MasterKeyConverter
import app.storage.StorageService
import java.io.FileNotFoundException
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

open class BiometricMasterKeyService(
	context: Context,
	private val masterkeySecretKeyGenerator: MasterKeyConverter,
	private val masterkeyBiometricStorage: MasterkeyStore
) : BiometricAuthenticator {

	private val biometricManager: BiometricManager = BiometricManager.from(context)
	private val keyguardManager: KeyguardManager = CryptoFactory.getKeyguardManager(context)

	/**
	 * Keystore, generator and cipher are created once per service through CryptoFactory, which
	 * turns lookup failures into AppException, so construction itself can throw.
	 */
	private val keyStore: KeyStore = CryptoFactory.createKeyStore()
	private val keyGenerator: KeyGenerator = CryptoFactory.createKeyGenerator()
	/**
	 * The single cipher is shared by both flows and wrapped by showPrompt; whichever flow
	 * initialised it last decides its mode.
	 */
	private val cipher: Cipher = CryptoFactory.createCipher()

	/**
	 * Builds the default converter and a MasterkeyStore over the given storage service.
	 */
	constructor(context: Context, storageService: StorageService) : this(
		context,
		MasterKeyConverter(),
		MasterkeyStore(storageService)
	)

	/**
	 * True only when hardware, a secure lock screen, enrolled biometrics and a BIOMETRIC_SUCCESS
	 * result all hold; canAuthenticate is evaluated before the && chain, so it runs even when an
	 * earlier check fails.
	 */
	override fun isUsable(): Boolean {
		val canAuthenticate = biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
		return isHardwareAvailable()
				&& isKeyguardSecure()
				&& hasEnrolledBiometrics()
				&& canAuthenticate
	}

	/**
	 * Any result other than BIOMETRIC_ERROR_NONE_ENROLLED counts as enrolled, including the
	 * hardware error codes.
	 */
	override fun hasEnrolledBiometrics(): Boolean =
		biometricManager.canAuthenticate() != BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED

	override fun deleteMasterKey(): Boolean =
		masterkeyBiometricStorage.deleteMasterkey()

	override fun isKeyguardSecure(): Boolean =
		keyguardManager.isKeyguardSecure

	override fun isMasterKeyStored(): Boolean =
		masterkeyBiometricStorage.isStored()

	/**
	 * Only the two hardware error codes count as unavailable; for example
	 * BIOMETRIC_ERROR_NONE_ENROLLED still yields true.
	 */
	override fun isHardwareAvailable(): Boolean {
		val result = biometricManager.canAuthenticate()
		return result != BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
				&& result != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
	}

	override fun authenticateWithCrypto(
		authenticate: (BiometricPrompt.CryptoObject, BiometricPrompt.AuthenticationCallback) -> Unit,
		authenticationCallback: BiometricAuthenticator.AuthCallback,
		serviceCallback: ResultCallback2<SecretKey>
	) {
		// The start is signalled before any check, so the listener hears of the attempt even when
		// one of the error returns below follows at once.
		serviceCallback.onCancelled()

		val iv = try {
			// The stored data yields the IV for the decrypt cipher; a missing file and a null
			// result are both reported as DeviceStorageErrors.read.
			masterkeyBiometricStorage.readDecrypted(cipher)
		} catch (ex: FileNotFoundException) {
			serviceCallback.onError(DeviceStorageErrors.read)
			return
		}

		if (iv == null) {
			serviceCallback.onError(DeviceStorageErrors.read)
			return
		}

		// KeyPermanentlyInvalidatedException is a subclass of InvalidKeyException, so its catch
		// must stay before the general Exception catch or it would be reported as a cipher error.
		try {
			// CBC decryption needs the IV used at encryption time, which is why it comes from the
			// stored data rather than from the cipher.
			initDecryptCipher(iv)
		} catch (ex: KeyPermanentlyInvalidatedException) {
			serviceCallback.onError(BiometricSystemErrors.keyInvalidated)
			return
		} catch (ex: Exception) {
			logger.debug("Entsperrung durch Biometrie fehlgeschlagen: initDecryptCipher", ex)
			serviceCallback.onError(BiometricSystemErrors.cipher)
			return
		}

		// Biometric Prompt anzeigen:
		showPrompt(authenticate, object :
			CryptoAuthCallback(authenticationCallback, serviceCallback) {

			// Runs only after a successful prompt, with the cipher the prompt unlocked; any null
			// result becomes a keyStore error in CryptoAuthCallback.
			override fun extractKey(cipher: Cipher): SecretKey? {
				try {
					val key = masterkeyBiometricStorage.loadMasterkey(cipher)
					if (key != null)
						return masterkeySecretKeyGenerator.toSecretKey(key)
				} catch (ex: FileNotFoundException) {
					logger.debug("Entsperrung durch Biometric fehlgeschlagen: loadMasterkey", ex)
				}
				return null;
			}
		})
	}

	override fun authenticateWithSecretKey(
		authenticate: (BiometricPrompt.CryptoObject, BiometricPrompt.AuthenticationCallback) -> Unit,
		masterSecretKey: SecretKey,
		authenticationCallback: BiometricAuthenticator.AuthCallback,
		serviceCallback: ResultCallback2<SecretKey>
	) {
		// As in authenticateWithCrypto, the start is signalled before any failure path.
		serviceCallback.onCancelled()

		// Schlüsselerzeugung und Verschlüsselung vorbereiten
		try {
			// A keystore key is generated under KEY_NAME on every enrolment, and initEncryptCipher
			// then loads that key.
			createMasterKey()
			initEncryptCipher()
		} catch (ex: KeyPermanentlyInvalidatedException) {
			serviceCallback.onError(BiometricSystemErrors.keyInvalidated)
			return
		} catch (ex: Exception) {
			logger.debug("Biometrie konnte nicht aktiviert werden: generateSecretKey/initEncryptCipher", ex)
			serviceCallback.onError(BiometricSystemErrors.cipher)
			return
		}

		// Biometric Prompt anzeigen:
		showPrompt(authenticate, object :
			CryptoAuthCallback(authenticationCallback, serviceCallback) {

			// The supplied key is returned only if saveMasterkey reports true, so a failed write
			// is reported as a keyStore error.
			override fun extractKey(cipher: Cipher): SecretKey? {
				// The supplied key is wrapped in Masterkey for storage; on success the caller gets
				// back the same masterSecretKey instance, not a value read from storage.
				val masterKeyConverter = Masterkey(masterSecretKey)

				try {
					return if (masterkeyBiometricStorage.saveMasterkey(cipher, masterKeyConverter)) masterSecretKey else null
				} catch (ex: FileNotFoundException) {
					logger.debug("Biometrie konnte nicht aktiviert werden: saveMasterkey", ex)
				}
				return null
			}
		})
	}

	protected fun showPrompt(
		authenticate: (BiometricPrompt.CryptoObject, BiometricPrompt.AuthenticationCallback) -> Unit,
		callback: CryptoAuthCallback
	) {
		// The CryptoObject wraps the shared cipher, so the prompt must follow cipher
		// initialisation; the cipher returned in the result is the one extractKey then uses.
		val cryptoObject = BiometricPrompt.CryptoObject(cipher)
		val cancellationSignal = CancellationSignal()

		// Ruft PINPad zum Auslesen des Fingerabdruck auf
		authenticate(cryptoObject, callback)
		// The new signal goes to the AuthCallback after the prompt has been requested; it is not
		// passed to the authenticate action.
		callback.bindCancellation(cancellationSignal)
	}

	@Throws(CertificateException::class,
		NoSuchAlgorithmException::class,
		IOException::class,
		InvalidAlgorithmParameterException::class)
	protected fun createMasterKey() {
		// load(null) is needed before the Android keystore can be used.
		// setUserAuthenticationRequired without a validity duration ties each use of the key to a
		// biometric prompt, which is why the cipher goes through a CryptoObject.
		keyStore.load(null)
		keyGenerator.init(
			KeyGenParameterSpec.Builder(KEY_NAME, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
				.setBlockModes(ENCRYPTION_BLOCK_MODE)
				.setEncryptionPaddings(ENCRYPTION_PADDING)
				.setUserAuthenticationRequired(true)
				.build()
		)

		keyGenerator.generateKey()
	}

	@Throws(CertificateException::class,
		NoSuchAlgorithmException::class,
		IOException::class,
		UnrecoverableKeyException::class,
		KeyStoreException::class,
		InvalidAlgorithmParameterException::class,
		InvalidKeyException::class)
	protected fun initDecryptCipher(ivBytes: ByteArray) {
		val key = loadMasterKey()
		cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(ivBytes))
	}

	@Throws(UnrecoverableKeyException::class,
		CertificateException::class,
		NoSuchAlgorithmException::class,
		KeyStoreException::class,
		IOException::class,
		InvalidKeyException::class)
	protected fun initEncryptCipher() {
		val key = loadMasterKey()
		// No IV is given, so the cipher chooses one in encrypt mode; the decrypt path later needs
		// that same IV.
		cipher.init(Cipher.ENCRYPT_MODE, key)
	}

	@Throws(CertificateException::class,
		NoSuchAlgorithmException::class,
		IOException::class,
		UnrecoverableKeyException::class,
		KeyStoreException::class)
	/**
	 * getKey returns null when nothing is stored under KEY_NAME, and the cast to the non-null
	 * SecretKey then throws; the callers' general Exception catches report that as
	 * BiometricSystemErrors.cipher.
	 */
	protected fun loadMasterKey(): SecretKey {
		keyStore.load(null)
		return keyStore.getKey(KEY_NAME, null) as SecretKey
	}

	abstract class AuthenticationCallbackAdapter(
		private val authCallback: BiometricAuthenticator.AuthCallback
	) : BiometricPrompt.AuthenticationCallback() {

		/**
		 * Hands the signal to the AuthCallback's onStarted.
		 */
		fun bindCancellation(cancellationSignal: CancellationSignal) =
			authCallback.onStarted(cancellationSignal)

		/**
		 * BiometricPrompt.ERROR_CANCELED is dropped silently; every other code reaches the
		 * AuthCallback only as its message text, without the code.
		 */
		override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
			// Cancel wird nicht als Fehler behandelt
			if (errorCode != BiometricPrompt.ERROR_CANCELED)
				authCallback.onError(errString.toString())
		}

		override fun onAuthenticationFailed() = authCallback.onFailed()
		/**
		 * Only notifies the AuthCallback; CryptoAuthCallback extends this to deliver the key.
		 */
		override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) = authCallback.onSucceeded()
	}

	abstract class CryptoAuthCallback protected constructor(
		authenticationCallback: BiometricAuthenticator.AuthCallback,
		private val serviceCallback: ResultCallback2<SecretKey>
	) : AuthenticationCallbackAdapter(authenticationCallback) {

		override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
			// The AuthCallback hears of success before the key is extracted, so it is notified
			// even when extraction then fails.
			super.onAuthenticationSucceeded(result)

			// A result without a cipher and a null key from extractKey both end in
			// a keyStore error.
			val key = result.cryptoObject?.cipher?.let { extractKey(it) }
			if (key != null)
				serviceCallback.onSuccess(key)
			else
				serviceCallback.onError(BiometricSystemErrors.keyStore)
		}

		/**
		 * Turns the cipher unlocked by the prompt into the master key, or null on failure.
		 */
		protected abstract fun extractKey(cipher: Cipher): SecretKey?
	}

	companion object CryptoFactory {
		private const val KEYSTORE = "AndroidKeyStore"
		private const val KEY_NAME = "Masterkey"
		/**
		 * CIPHER_TRANSFORM must name the same block mode and padding as the key spec in
		 * createMasterKey; otherwise cipher.init rejects the key.
		 */
		private const val ENCRYPTION_PADDING = "PKCS7Padding"
		private const val ENCRYPTION_BLOCK_MODE = "CBC"
		private const val CIPHER_TRANSFORM = "AES/CBC/PKCS7Padding"

		private val logger: Logger = LoggerFactory.getLogger(BiometricMasterKeyService::class.java)

		/**
		 * Checked lookup failures are rethrown as AppException; these factories run from the field
		 * initialisers, so they fail construction.
		 */
		fun createCipher(): Cipher {
			return try {
				Cipher.getInstance(CIPHER_TRANSFORM)
			} catch (ex: NoSuchAlgorithmException) {
				throw AppException("failed to get an instance of Cipher", ex)
			} catch (ex: NoSuchPaddingException) {
				throw AppException("failed to get an instance of Cipher", ex)
			}
		}

		fun createKeyGenerator(): KeyGenerator {
			return try {
				KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEYSTORE)
			} catch (ex: NoSuchAlgorithmException) {
				throw AppException("failed to get an instance of KeyGenerator", ex)
			} catch (ex: NoSuchProviderException) {
				throw AppException("failed to get an instance of KeyGenerator", ex)
			}
		}

		fun createKeyStore(): KeyStore {
			return try {
				KeyStore.getInstance(KEYSTORE)
			} catch (ex: KeyStoreException) {
				throw AppException("failed to get an instance of KeyStore", ex)
			}
		}

		fun getKeyguardManager(context: Context): KeyguardManager {
			// !! throws NullPointerException if the system service is not available.
			return context.getSystemService(KeyguardManager::class.java)!!
		}

	}
}
