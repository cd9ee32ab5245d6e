/*
 * Requires the observed field to be non-null while the validation is enabled. Every outcome writes
 * a state: success when the validation is disabled or the field is filled, and
 * ValidationErrors.empty otherwise.
 */
package app.validation6

import androidx.databinding.ObservableField
import app.validation.ObservableStringValidation
import app.validation2.ValidationError
import app.validation2.ValidationErrors

class RequiredValidator<T>(private val observableField: ObservableField<T>, private val observableValidation: ObservableStringValidation) : Validator {


    override fun isValid(): Boolean {
        return if (!observableValidation.isEnabled)
            markValid()
        else if (observableField.get() != null)
            markValid()
        else
            markInvalid(ValidationErrors.empty)
    }

    // Sets the success state and reports the value as valid
    private fun markValid(): Boolean {
        // Calls markInvalid only to write success; its false return value is discarded.
        markInvalid(ValidationErrors.success)
        return true
    }

    private fun markInvalid(invalid: ValidationError): Boolean {
        observableValidation.setValidation(invalid)
        return false
    }
}
