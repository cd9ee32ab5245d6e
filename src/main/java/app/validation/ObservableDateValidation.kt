/*
 * Validates a nullable date field against a lower bound and an optional upper bound, writing the
 * result into the error field it shares with the given string validation. A callback attached
 * during construction reruns the check on every change of the date field. While the string
 * validation is disabled, the check always passes and clears the error.
 */
package app.validation

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.date.CalendarDate
import app.validation2.ValidationErrors

class ObservableDateValidation private constructor(
    private val observableField: ObservableField<CalendarDate?>,
    private val observableStringValidation: ObservableStringValidation,
    private val minDate: CalendarDate,
    private val maxDate: CalendarDate?,
    private val shouldValidateEmpty: Boolean) : ObservableValidationBase(observableStringValidation.observableValidationError) {

    /**
     * This must stay declared above the init block, because property initializers and init blocks
     * run in source order. Attaching earlier would pass the callback before it is assigned.
     */
    private val changedCallback = createCallback()

    constructor(observableField: ObservableField<CalendarDate?>,
                observableStringValidation: ObservableStringValidation,
                minDate: CalendarDate,
                shouldValidateEmpty: Boolean) : this(observableField, observableStringValidation, minDate, null, shouldValidateEmpty)

    /**
     * Giving a maximum date also makes an empty date an error.
     */
    constructor(observableField: ObservableField<CalendarDate?>,
                observableStringValidation: ObservableStringValidation,
                minDate: CalendarDate,
                maxDate: CalendarDate) : this(observableField, observableStringValidation, minDate, maxDate, true)

    /**
     * This form has no upper bound, and an empty date is an error.
     */
    constructor(observableField: ObservableField<CalendarDate?>,
                observableStringValidation: ObservableStringValidation,
                minDate: CalendarDate) : this(observableField, observableStringValidation, minDate, true)


    override fun isValid(): Boolean {

        if (observableStringValidation.isEnabled) {
            val date = observableField.get()

            // For example, with shouldValidateEmpty false a cleared field clears the error and
            // returns true without checking the bounds.
            if (date == null) {
                return when (shouldValidateEmpty) {
                    true -> setError(ValidationErrors.empty)
                    else -> { clearError() }
                }
            }

            if (date.isBefore(minDate)) {
                return setError(ValidationErrors.invalid)
            }

            if (maxDate != null && date.isAfter(maxDate)) {
                return setError(ValidationErrors.invalid)
            }
        }

        return clearError()
    }



    private fun createCallback() : Observable.OnPropertyChangedCallback {
        return object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                isValid()
            }
        }
    }


    init {
        attachCallback()
    }
    fun attachCallback() {
        observableField.addOnPropertyChangedCallback(changedCallback)
    }

}
