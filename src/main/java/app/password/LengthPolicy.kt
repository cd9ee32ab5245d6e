/*
 * Password policy that accepts any password of six or more characters and reports the Good
 * strength level.
 */
package app.password

import password.strength.PasswordStrength

class LengthPolicy : PasswordPolicy {

    override fun strength() = PasswordStrength.Good

    override fun isValid(password: String) = password.length >= MIN_LENGTH

    companion object {
        private const val MIN_LENGTH = 6
    }
}
