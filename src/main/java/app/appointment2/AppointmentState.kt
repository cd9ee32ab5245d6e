/*
 * Holds the data shared by the appointment step: cached week results by week offset, the chosen
 * slot and the no-appointments flag.
 */
package app.appointment2

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.result.ResultHolder
import de.prirovik.ihb.bankingapp.json.FreierTermin

class AppointmentState {
    val weeks: MutableMap<Int, ResultHolder<WeekAppointments>> = mutableMapOf()
    val selectedTermin: ObservableField<FreierTermin> = ObservableField()
    val warningNoTermine = ObservableBoolean()
}
