/*
 * Books a free slot and then loads the new appointment's full details. The input is built from the
 * slot id, the optional advisor id and the contact fields. A ChainedCallback chains the two
 * service calls: transform starts the second request with the booking response, and the end result
 * is handed to the shared ResultHolder.
 */
package termin

import app.callbacks.ChainedCallback
import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.feature.termin.TerminService
import de.prirovik.ihb.bankingapp.json.BeraterKompakt
import de.prirovik.ihb.bankingapp.json.FreierTermin
import de.prirovik.ihb.bankingapp.json.TerminBaufinanzierungsZusatzdaten
import de.prirovik.ihb.bankingapp.json.TerminBuchungInput
import de.prirovik.ihb.bankingapp.json.TerminBuchungResponse
import de.prirovik.ihb.bankingapp.json.TerminDetails

class TerminBooker(
    private val model: TerminBuchungHolder,
    private val service: TerminService,
) {

    fun bookTermin(
        termin: FreierTermin,
        berater: BeraterKompakt?,
        nachricht: String?,
        telefonnummer: String?,
        email: String?,
        baufinanzierungsZusatzdaten: TerminBaufinanzierungsZusatzdaten?,
    ) {
        // berater?.id makes the advisor id null when no advisor was chosen.
        val input = TerminBuchungInput(termin.id,
            berater?.id,
            nachricht,
            telefonnummer,
            email,
            baufinanzierungsZusatzdaten
        )

        // After booking, the details of the new appointment are loaded
        service.bookTermin(input, object : ChainedCallback<TerminBuchungResponse, TerminDetails>(model.presenter) {

            override fun transform(
                resultRequest1: TerminBuchungResponse,
                callbackRequest2: ResultCallback2<TerminDetails>
            ) {
                // The terminId from the booking response is the key for the details request, and
                // callbackRequest2 carries that result on to model.presenter.
                service.getTermin(resultRequest1.terminId, callbackRequest2)
            }
        })
    }
}
