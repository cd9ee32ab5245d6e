/*
 * Biometric.SecureApp error codes AlreadyUsed and QueryFailed, each from ErrorCodes.create.
 */
package app.errors2

interface BiometricSecureAppErrors {
    companion object codes {
        val alreadyUsed = ErrorCodes.create("Biometric.SecureApp", "AlreadyUsed")
        val queryFailed = ErrorCodes.create("Biometric.SecureApp", "QueryFailed")
    }
}
