/*
 * Holds the execution-section state of the order form on top of TransferFormState: validation
 * feedback for each date and period field, the unlimited flag, and the chosen period, first date
 * and last date. The fragment writes these values and the presenter reads them when the order is
 * submitted.
 */
package app.execution

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.date.BaseDate
import app.date.CalendarDate
import app.transfer.TransferFormState
import app.validation.ObservableStringValidation
import de.prirovik.ihb.bankingapp.json.Ausfuehrungsperiode

class ZendetixViewModel : TransferFormState() {

    val ausfuehrungsperiodeFeedback = ObservableStringValidation()
    val ausfuehrungsdatumFeedback = ObservableStringValidation()
    val ausfuehrungsdatumLetztmalsFeedback = ObservableStringValidation()
    val unbegrenzt = ObservableBoolean()
    val ausfuehrungsperiodeTransformed = ObservableField<Ausfuehrungsperiode?>()
    val ausfuehrungsdatumTransformed = ObservableField<CalendarDate?>()
    val ausfuehrungsdatumLetztmalsTransformed = ObservableField<BaseDate?>()
}
