/*
 * Strength levels PasswordChecker returns; Empty also covers a null password.
 */
package password.strength

enum class PasswordStrength {
    Empty,
    Unsafe,
    Good,
    Safe,
}
