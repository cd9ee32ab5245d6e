/*
 * Accepts any password with at least one character, reported as Unsafe strength.
 */
package app.password

import password.strength.PasswordStrength

class NonEmptyPolicy : PasswordPolicy {

    override fun strength() = PasswordStrength.Unsafe

    override fun isValid(password: String) = password.isNotEmpty()
}
