/*
 * Holds the ResultHolder for booked TerminDetails, shared by booker and screen.
 */
package termin

import de.prirovik.ihb.bankingapp.json.TerminDetails
import app.result.ResultHolder

class TerminBuchungHolder {
    val presenter: ResultHolder<TerminDetails> = ResultHolder()
}
