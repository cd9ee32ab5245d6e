/*
 * Extends the transfer form with checks for the execution period, the execution date and the last
 * execution date. bindModel builds the three validators from the bound model's observable fields,
 * and registerValidators then adds them to the validation group, so binding has to come first.
 * Each validator writes its error into a feedback field from the model. Each validator also
 * listens to one field: the period check runs again on every change, and the last-date check
 * clears its shown error.
 */
package app.execution

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.date.BaseDate
import app.date.CalendarDate
import app.observable.ObservableEntityField
import app.transfer.TransferForm
import app.transfer.TransferFormState
import app.validation.ObservableDateValidation
import app.validation.ObservableValidationBase
import app.validation2.ValidationErrors
import app.validation6.Validator
import de.prirovik.ihb.bankingapp.json.Ausfuehrungsperiode

class ExecutionFormModel(private val today: CalendarDate) : TransferForm() {

    /**
     * Only set in initFields, so reading these before bindModel throws.
     */
    private lateinit var period: Validator
    private lateinit var executionDate: Validator
    private lateinit var executionDateLastTime: Validator

    /**
     * The model must be a ZendetixViewModel, or the cast throws. Fields are built here, so
     * this must run before registerValidators uses them.
     */
    override fun bindModel(model: TransferFormState) {
        super.bindModel(model)
        initFields(model as ZendetixViewModel)
    }

    override fun registerValidators() {
        // Keeps the base form's validators and adds these three after them.
        super.registerValidators()
        validationGroup.addValidator(period)
        validationGroup.addValidator(executionDate)
        validationGroup.addValidator(executionDateLastTime)
    }

    protected fun initFields(model: ZendetixViewModel) {
        period = PeriodValidator(
            model.ausfuehrungsperiodeTransformed,
            model.ausfuehrungsperiodeFeedback.validationError
        )
        // Receives the day after today as its date bound.
        executionDate = ObservableDateValidation(
            model.ausfuehrungsdatumTransformed,
            model.ausfuehrungsdatumFeedback,
            today.plusDays(1)
        )
        executionDateLastTime = ExecutionDateValidator(
            model.ausfuehrungsdatumLetztmalsTransformed,
            model.ausfuehrungsdatumLetztmalsFeedback.validationError,
            model.ausfuehrungsdatumTransformed,
            model.unbegrenzt
        )
    }

    /**
     * Fails with an empty error while no period is chosen, and passes once any period is set.
     */
    protected class PeriodValidator(
        private val period: ObservableField<Ausfuehrungsperiode?>,
        observableValidationError: ObservableEntityField
    ) : ObservableValidationBase(observableValidationError) {

        init {
            // Registers the listener once, at construction, so each later change of the period is
            // checked again at once.
            observeChanges()
        }

        override fun isValid(): Boolean {
            return if (period.get() == null) {
                setError(ValidationErrors.empty)
            } else clearError()
        }

        private fun observeChanges() {
            period.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    isValid()
                }
            })
        }
    }

    /**
     * Here period holds the last execution date and executionDate holds the first one.
     */
    protected class ExecutionDateValidator(
        private val period: ObservableField<BaseDate?>,
        observableValidationError: ObservableEntityField,
        private val executionDate: ObservableField<CalendarDate?>,
        private val unlimited: ObservableBoolean
    ) : ObservableValidationBase(observableValidationError) {

        init {
            observeChanges()
        }

        override fun isValid(): Boolean {
            // When unlimited is set, no last date is needed and the check always clears.
            if (!unlimited.get()) {
                val p = period.get()
                when {
                    p == null -> return setError(ValidationErrors.empty)
                    // Only checked when an execution date has been set
                    executionDate.get().let { it != null && it.day != p.day } -> return setError(ValidationErrors.invalid)
                }
            }
            return clearError()
        }

        private fun observeChanges() {
            period.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    // A change to the last date removes the shown error without running isValid
                    // again.
                    observableValidationError.set(null)
                }
            })
        }
    }
}
