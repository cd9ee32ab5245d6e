/*
 * Sends the old and new online PIN to the service only when validation passes, giving it the
 * model's store for the resulting approval procedure.
 */
package onlinepin.change

import app.onlinepin.OnlinePinPresenter
import de.prirovik.ihb.bankingapp.feature.onlinepin.OnlinePinService

class OnlinePinChangePresenter(
  private val model: OnlinePinChangeModel,
  service: OnlinePinService
) : OnlinePinPresenter(model, service) {

  fun submitChange() {
    if (validation.isValid()) {
      service.changeOnlinePin(model.oldPin.value!!, model.newPin.value!!, model.verfahrenStore)
    }
  }
}
