/*
 * Forwards cancel and load requests for one appointment to the service, handing it the view
 * model's result holders as the targets for each call's outcome.
 */
package appointment.ui

import de.prirovik.ihb.bankingapp.feature.termin.TerminService
import de.prirovik.ihb.bankingapp.json.TerminStornierungInput

class AppointmentActions(private val model: TerminViewModel, private val service: TerminService) {

  fun cancelTermin(terminId: String, stornoGrund: String?) {
    val paramsData = TerminStornierungInput(stornoGrund)
    // The cancel outcome goes to model.noContent, not model.termin.
    service.cancelTermin(terminId, paramsData, model.noContent)
  }

  fun loadTerminDetails(terminId: String) {
    service.getTermin(terminId, model.termin)
  }
}
