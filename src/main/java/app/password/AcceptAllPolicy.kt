/*
 * Password policy that accepts every password and reports the Empty strength level.
 */
package app.password

import password.strength.PasswordStrength

class AcceptAllPolicy : PasswordPolicy {

    override fun strength() = PasswordStrength.Empty

    override fun isValid(password: String) = true
}
