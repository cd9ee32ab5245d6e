/*
 * Fails when the observed field holds null and then publishes the given AppError. A non-null value
 * passes but leaves any earlier error in place.
 */
package app.validation6

import androidx.databinding.ObservableField
import app.errors2.AppError
import app.observable.ObservableAppErrorField

class NullCheckValidator<T>(
    private val observableField: ObservableField<T>,
    private val observableValidation: ObservableAppErrorField,
    private val appError: AppError,
) : Validator {

    override fun isValid(): Boolean {
        val isNull = observableField.get() == null
        if (isNull) {
            observableValidation.set(appError)
        }
        return !isNull
    }

}
