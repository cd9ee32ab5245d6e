package app.validation6

/**
 * Passes only if all children pass; an empty group passes.
 */
open class CombinedValidator(vararg validatorList: Validator) : ValidatorGroup(validatorList.toMutableList()) {

    // Runs every validator, even after one has failed
    override fun isValid(): Boolean {
        var isValid = true
        // Every validator runs so every field shows its own error at once.
        for (validator in getValidators()) {
            if (!validator.isValid())
                isValid = false
        }
        return isValid
    }
}
