package transfer

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.date.CalendarDate
import app.transfer.TransferFormState
import app.validation.ObservableStringValidation

/**
 * kontoInfo carries the execution date's validation message. terminueberweisung is set when an
 * existing transfer is loaded for editing.
 */
class TransferModel : TransferFormState() {
    val kontoInfo = ObservableStringValidation()
    val ausfuehrungsdatumTransformed = ObservableField<CalendarDate?>()
    val terminueberweisung = ObservableBoolean()

}
