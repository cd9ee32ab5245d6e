package password.strength

import app.password.AcceptAllPolicy
import app.password.CharsetPolicy
import app.password.LengthPolicy
import app.password.NonEmptyPolicy
import app.password.PasswordPolicy

/**
 * The policy list is ordered weakest first, so a later policy is only checked once every earlier
 * one has passed.
 */
class PasswordChecker private constructor(private val passwordMeterList: List<PasswordPolicy>) {
    constructor() : this(
        listOf(
            AcceptAllPolicy(),
            NonEmptyPolicy(),
            LengthPolicy(),
            CharsetPolicy()
        )
    )

    /** Checks the policies in order; the strength of the last policy passed before the first failing one is returned. */
    fun evaluate(password: String?): PasswordStrength {
        // A null password skips the loop and stays Empty; a non-null one that fails the first
        // policy is Empty too.
        var strength = PasswordStrength.Empty
        password?.let {
            for (policy in passwordMeterList) {
                if (policy.isValid(it)) {
                    strength = policy.strength()
                } else {
                    // Stops at the first failing policy, so a later policy's strength is never
                    // reached after an earlier failure.
                    return strength
                }
            }
        }
        return strength
    }

    companion object
}
