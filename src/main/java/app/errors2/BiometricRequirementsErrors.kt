/*
 * Error codes in group Biometric.Requirements, named Hardware, Security and Enrolled, each made by
 * ErrorCodes.create.
 */
package app.errors2

interface BiometricRequirementsErrors {
    companion object codes {
        val hardware = ErrorCodes.create("Biometric.Requirements", "Hardware")
        val security = ErrorCodes.create("Biometric.Requirements", "Security")
        val enrolled = ErrorCodes.create("Biometric.Requirements", "Enrolled")
    }
}
