/*
 * Gives validators two helpers that store a validation outcome in a shared observable field and
 * return the matching boolean, so isValid can return them directly. They return false after an
 * error and true after success.
 */
package app.validation

import app.observable.ObservableEntityField
import app.validation2.ValidationError
import app.validation2.ValidationErrors
import app.validation6.Validator

abstract class ObservableValidationBase(val observableValidationError: ObservableEntityField) : Validator {

    protected fun setError(validationError: ValidationError): Boolean {
        observableValidationError.set(validationError)
        return false
    }

    protected fun clearError(): Boolean {
        observableValidationError.set(ValidationErrors.success)
        return true
    }

}
