package transfer

import androidx.databinding.ObservableField
import app.date.CalendarDate
import app.transfer.TransferFormState
import app.validation.ObservableStringValidation

/**
 * kontoInfo carries the execution date's validation message.
 */
class TransferModel : TransferFormState() {
    val kontoInfo = ObservableStringValidation()
    val ausfuehrungsdatumTransformed = ObservableField<CalendarDate?>()

}
