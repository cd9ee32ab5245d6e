/*
 * Builds a date check for the execution date and its message field when a model is bound, then
 * adds it to the validation group, so bindModel must run before registerValidators.
 */
package transfer

import app.date.CalendarDate
import app.transfer.TransferForm
import app.transfer.TransferFormState
import app.validation.ObservableDateValidation

class TransferController : TransferForm() {

    private var state: ObservableDateValidation? = null

    override fun bindModel(model: TransferFormState) {
        super.bindModel(model)

        createState(model as TransferModel)
    }

    override fun registerValidators() {
        super.registerValidators()

        // This throws if bindModel has not run yet, because state stays null until createState
        // assigns it.
        validationGroup.addValidator(state!!)
    }

    protected fun createState(model: TransferModel) {
        val minDate = CalendarDate.today()
        val maxDate = minDate.plusMonths(12)
        state = ObservableDateValidation(
            model.ausfuehrungsdatumTransformed,
            model.kontoInfo,
            minDate, maxDate
        )
    }

    companion object
}
