/*
 * Bundles three bindable fields for one text input: the text, the validation result and the
 * enabled flag. Every other property and method reads or writes one of these same objects. A write
 * through any alias therefore reaches every observer of the underlying field. isValid and hasValue
 * only read the current state and never run a validation.
 */
package app.validation

import androidx.databinding.ObservableBoolean
import app.observable.ObservableEntityField
import app.observable.ObservableStringField
import app.validation2.ValidationError

/**
 * The bindable state of one text input: its text, whether it is enabled (a disabled input is not
 * validated) and the result of its last validation. The further members hand out the same fields
 * under the names the callers use.
 */
class ObservableStringValidation {

    val observableString = ObservableStringField()

    /**
     * Holds the last ValidationError, which can describe a success as well as a failure; isValid
     * reads its isSuccess.
     */
    val observableValidationError = ObservableEntityField()

    /**
     * Starts as true, so a new input is enabled.
     */
    val observableBoolean = ObservableBoolean(true)

    val observableField: ObservableStringField
        get() = observableString

    val validationError: ObservableEntityField
        get() = observableValidationError

    val entityField: ObservableEntityField
        get() = observableValidationError

    val observableEntity: ObservableEntityField
        get() = observableValidationError

    var value: String?
        get() = observableString.get()
        set(value) = observableString.set(value)

    fun get(): String? = value

    fun value(): String? = value

    var isEnabled: Boolean
        get() = observableBoolean.get()
        set(enabled) = observableBoolean.set(enabled)

    var error: ValidationError?
        get() = observableValidationError.get()
        set(error) = observableValidationError.set(error)

    /**
     * Has the same effect as assigning error, but it cannot clear the result because the parameter
     * is non-null.
     */
    fun setValidation(validationError: ValidationError) {
        observableValidationError.set(validationError)
    }

    /**
     * False for both null and the empty string.
     */
    fun hasValue(): Boolean = !value.isNullOrEmpty()

    /**
     * True when the last validation succeeded; an input that was never validated is not valid.
     */
    fun isValid(): Boolean = error?.isSuccess() ?: false
}
