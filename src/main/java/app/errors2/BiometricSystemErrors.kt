/*
 * Error codes in group Biometric.System for an invalidated key, key store trouble and cipher
 * trouble.
 */
package app.errors2

interface BiometricSystemErrors {
    companion object codes {
        val keyInvalidated = ErrorCodes.create("Biometric.System", "KeyInvalidated")
        val keyStore = ErrorCodes.create("Biometric.System", "KeyStore")
        val cipher = ErrorCodes.create("Biometric.System", "Cipher")
    }
}
