/*
 * Sends the PIN change only when validation passes, passing the old and new PIN and letting the
 * service report into model.result.
 */
package app.onlinepin.change

import app.onlinepin.OnlinePinPresenter
import de.prirovik.ihb.bankingapp.feature.onlinepin.OnlinePinService

class OnlinePinChangePresenter(
    private val model: OnlinePinChangeModel,
    service: OnlinePinService
) : OnlinePinPresenter(model, service) {

    fun submit() {
        if (validation.isValid()) {
            service.changeErsteinstiegsPin(model.oldPin.value!!, model.newPin.value!!, model.result)
        }
    }
}
