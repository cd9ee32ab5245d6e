/*
 * A DatePickerField that passes its three arguments through unchanged; the appointment request
 * screen builds one for its date field.
 */
package app.appointment

import android.content.Context
import app.form.DatePickerField
import de.prirovik.ihb.bankingapp.core.view.FloatingLabelTriggerView

class DatumPicker(
    context: Context,
    floatingLabel: FloatingLabelTriggerView,
    calendarDateInit: DatePickerField.DateRange,
) : DatePickerField(context, floatingLabel, calendarDateInit)
