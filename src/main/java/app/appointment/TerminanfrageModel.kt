/*
 * Holds all state of the appointment form. It contains string validation fields that the
 * presenters bind to views and the view model validates, typed date and time values set by the
 * pickers, and sendState, which receives the request result. The fragment and the view model share
 * one instance.
 */
package app.appointment

import androidx.databinding.ObservableField
import app.date.CalendarDate
import app.validation.ObservableStringValidation
import app.result.ResultHolder
import de.prirovik.ihb.bankingapp.json.NoContent
import java.time.LocalTime

class TerminanfrageModel {
    val sendState = ResultHolder<NoContent>()

    val thema = ObservableStringValidation()
    val datum = ObservableStringValidation()
    val von = ObservableStringValidation()
    val bis = ObservableStringValidation()
    val email = ObservableStringValidation()
    val telefonnummer = ObservableStringValidation()
    val nachricht = ObservableStringValidation()


    val datumValue = ObservableField<CalendarDate?>()
    val vonTime = ObservableField<LocalTime?>()
    val bisTime = ObservableField<LocalTime?>()
}
