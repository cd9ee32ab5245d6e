/*
 * Passes only if every validator passes. An empty group passes, and validators after a failure
 * never run.
 */
package app.validation6

class AllValidator(vararg validatorList: Validator) : ValidatorGroup(validatorList.toMutableList()) {

    // Stops at the first failing validator
    override fun isValid(): Boolean {
        for (validator in getValidators()) {
            if (!validator.isValid())
                return false
        }
        return true
    }
}
