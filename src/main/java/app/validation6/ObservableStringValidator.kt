/*
 * Maps the field's text with a StringValueMapper and stores the resulting validation on the field.
 * A disabled field passes and nothing is written.
 */
package app.validation6

import app.mapping.StringValueMapper
import app.validation.ObservableStringValidation

open class ObservableStringValidator(private val observableStringValidation: ObservableStringValidation, private val stringValidation: StringValueMapper) : Validator {

    override fun isValid(): Boolean {
        return if (observableStringValidation.isEnabled) {
            val value = observableStringValidation.value
            // Null text is mapped as an empty string.
            val e = stringValidation.toEntity(value ?: "")
            observableStringValidation.setValidation(e)
            e.isSuccess()
        } else true
    }

    fun getStringValidation() = stringValidation
}
