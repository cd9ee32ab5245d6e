/*
 * Checks that the Von time is not after the Bis time and writes the same validation state to both
 * fields. The check runs only when both validations are enabled and both times are set; in every
 * other case both fields get success. Equal times pass, so 09:00 to 09:00 is valid, while 10:00 to
 * 09:00 gives ValidationErrors.invalid.
 */
package app.validation6

import androidx.databinding.ObservableField
import app.validation.ObservableStringValidation
import app.validation2.ValidationError
import app.validation2.ValidationErrors
import java.time.LocalTime

class TimeRangeValidator(private val observableValidationVon : ObservableStringValidation,
                         private val observableValidationBis : ObservableStringValidation,
                         private val observableVon : ObservableField<LocalTime?>,
                         private val observableBis : ObservableField<LocalTime?>) : Validator
{
    override fun isValid(): Boolean
    {
        // The double negation is true only when both validations are enabled.
        return if (!(!observableValidationVon.isEnabled || !observableValidationBis.isEnabled))
        {
            val vonValue = observableVon.get()
            val bisValue = observableBis.get()
            if (vonValue!=null && bisValue!=null)
                if (vonValue.isAfter(bisValue))
                    markInvalid(ValidationErrors.invalid)
                else
                    markValid()
            else
                markValid()
        }
        else
            markValid()

    }

    // Sets the success state on both fields and reports the range as valid
    private fun markValid(): Boolean {
        // Writes success through markInvalid and discards its false result.
        markInvalid(ValidationErrors.success)
        return true
    }

    private fun markInvalid(invalid: ValidationError): Boolean {
        observableValidationVon.setValidation(invalid)
        observableValidationBis.setValidation(invalid)
        return false
    }
}
