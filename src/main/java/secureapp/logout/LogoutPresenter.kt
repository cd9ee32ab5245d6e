/*
 * Sends the logout request through the service and, on success, resets the user state before the
 * response goes on to the result holder that the fragment observes.
 */
package secureapp.logout

import app.callbacks.DelegatingCallback
import state.UserStateHolder
import de.prirovik.ihb.bankingapp.feature.secureapp.SecureAppService
import de.prirovik.ihb.bankingapp.json.NoContent

/**
 * Presenter führt Service-Aufrufe durch und wertet diese aus.
 */
class LogoutPresenter(
    private val model: LogoutResultHolder,
    private val service: SecureAppService,
    private val state: UserStateHolder
) {
    fun performLogout() {
        service.confirmActivation(object : DelegatingCallback<NoContent>(model.result) {
            override fun onSuccess(result: NoContent) {
                // Reset runs before super.onSuccess, so the user state is already reset when the
                // delegated success handling runs.
                state.reset(null)

                super.onSuccess(result)
            }
        })
    }
}
