/*
 * Turns a list of appointments into one flat list with date header rows. Only neighbouring
 * appointments on the same day share a header, so the input order decides where headers appear.
 */
package appointment.overview

import de.prirovik.ihb.bankingapp.json.Termin
import java.time.LocalDate

internal class AppointmentGrouper {
    // Inserts a date header before the first appointment of each day
    fun groupByDate(termine: List<Termin>): List<AppointmentListItem> {
        val result = mutableListOf<AppointmentListItem>()
        var currentDate: LocalDate? = null
        termine.forEach { termin ->
            val terminDate = termin.start.toLocalDate()
            // currentDate starts as null, so the first appointment always gets a header. For
            // example, days Mon, Mon, Tue give [Mon, A, A, Tue, A].
            if (terminDate != currentDate) {
                result.add(AppointmentListItem.DateItem(terminDate))
                currentDate = terminDate
            }
            result.add(AppointmentListItem.AppointmentItem(termin))
        }
        return result
    }
}
