/*
 * Asks TerminService for the appointments from today to one year ahead. Before the result reaches
 * the model's holder, cancelled appointments are removed and the rest are sorted. Each refresh
 * creates a new callback that writes into the same holder.
 */
package appointment.overview

import app.callbacks.DelegatingCallback
import app.result.ResultHolder
import de.prirovik.ihb.bankingapp.feature.termin.TerminService
import de.prirovik.ihb.bankingapp.json.TerminListe
import de.prirovik.ihb.bankingapp.json.comparator.TerminComparator
import java.time.LocalDate

internal class AppointmentLoader(
    private val model: AppointmentModel,
    private val service: TerminService,
) {

    fun refresh() {
        val now = LocalDate.now()
        val oneYearLater = now.plusYears(1)
        // LocalDate.toString gives the ISO year-month-day form, and that form is what listTermine
        // is given.
        val nowString = now.toString()
        val oneYearLaterString = oneYearLater.toString()
        val callback = AppointmentCallback(model.appointments)
        service.listTermine(nowString, oneYearLaterString, callback)
    }

    class AppointmentCallback(
        holder: ResultHolder<TerminListe>,
    ) : DelegatingCallback<TerminListe>(holder) {

        override fun onSuccess(result: TerminListe) {
            val termine = result.termine
            // Drop cancelled appointments and sort the remaining ones
            val newTermine = termine
                .filter { termin -> !termin.abgesagt }
                .sortedWith(TerminComparator())

            // The holder only ever sees this filtered, sorted list. Because the grouper adds a
            // header each time the date changes, this order decides where the headers go.
            val processedResult = TerminListe(newTermine)
            super.onSuccess(processedResult)
        }
    }
}
