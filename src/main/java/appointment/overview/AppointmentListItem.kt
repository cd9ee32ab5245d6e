/*
 * Models the rows of the appointment list so that date headers and appointments can share one
 * sequence.
 */
package appointment.overview

import de.prirovik.ihb.bankingapp.json.Termin
import java.time.LocalDate

/**
 * One row of the appointment list: a date header or an appointment on that date.
 */
internal sealed class AppointmentListItem {

    class DateItem(val date: LocalDate) : AppointmentListItem()

    class AppointmentItem(val termin: Termin) : AppointmentListItem()
}
