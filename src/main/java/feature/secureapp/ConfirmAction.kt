/*
 * Runs the cancel request of the secure app service and forwards its error, cancellation or
 * success to the listener given at construction.
 */
package feature.secureapp

import app.callbacks.ResultCallback2
import app.errors2.AppError
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.secureapp.SecureAppService
import de.prirovik.ihb.bankingapp.json.NoContent
import feature.secureapp.SecureAppAction.SecureAppListener

class ConfirmAction(secureAppService: SecureAppService, listener: SecureAppListener) :
    SecureAppAction(secureAppService, listener) {
    override fun start() {
        secureAppService.cancel(object : ResultCallback2<NoContent> {
            override fun onError(appError: AppError) {
                listener.onError(appError)
            }

            override fun onCancelled() {
                listener.onCancelled()
            }

            override fun onSuccess(result: NoContent) {
                // NoContent carries no data, so success is reported to onFinished with a null
                // result, which the nullable listener parameter allows.
                listener.onFinished(null)
            }
        })
    }
}
