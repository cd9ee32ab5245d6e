/*
 * Holds the mutable child list shared by AllValidator and CombinedValidator. addValidator appends,
 * so validators added later are checked last.
 */
package app.validation6

abstract class ValidatorGroup protected constructor(private val validatorList: MutableList<Validator>) : Validator {

    fun addValidator(validator: Validator) {
        validatorList.add(validator)
    }

    protected fun getValidators() = validatorList
}
