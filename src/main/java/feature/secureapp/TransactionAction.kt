/*
 * Runs the complete request of the secure app service and passes its error, cancellation or
 * finished transaction on to the listener.
 */
package feature.secureapp

import app.callbacks.ResultCallback2
import app.errors2.AppError
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.secureapp.SecureAppService
import de.prirovik.ihb.bankingapp.json.TransaktionFinished
import feature.secureapp.SecureAppAction.SecureAppListener

class TransactionAction(secureAppService: SecureAppService, listener: SecureAppListener) :
    SecureAppAction(secureAppService, listener) {
    override fun start() {
        secureAppService.complete(object : ResultCallback2<TransaktionFinished> {
            override fun onError(appError: AppError) {
                listener.onError(appError)
            }

            override fun onCancelled() {
                listener.onCancelled()
            }

            override fun onSuccess(result: TransaktionFinished) {
                // Unlike ConfirmAction, the finished transaction itself is handed on, so the
                // listener receives a non-null result here.
                listener.onFinished(result)
            }
        })
    }
}
