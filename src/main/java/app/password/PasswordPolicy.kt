/*
 * Contract that pairs a password acceptance check with the strength level it reports.
 */
package app.password

import password.strength.PasswordStrength

interface PasswordPolicy {

    fun strength(): PasswordStrength

    fun isValid(password: String): Boolean
}
