/*
 * Holds the single result holder that the loader fills and the list presenter reads.
 */
package appointment.overview

import app.result.ResultHolder
import de.prirovik.ihb.bankingapp.json.TerminListe

internal class AppointmentModel {
    val appointments: ResultHolder<TerminListe> = ResultHolder()
}
