/*
 * Pairs a SecureAppAction with the TransactionListener that receives its results. The factories
 * build either a push request backed by ConfirmAction or a polling request backed by
 * TransactionAction. Authorization state is read from the shared listener, and extra callbacks
 * attach only to the polling kind.
 */
package authorization

import transaction.TransactionListener
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.secureapp.SecureAppService
import feature.secureapp.ConfirmAction
import feature.secureapp.SecureAppAction
import feature.secureapp.TransactionAction

class SecureAppRequest(private val request: SecureAppAction, private val listener: TransactionListener) {

    // Only polling requests accept a further callback
    fun register(handler: TransactionAuthorizer.RetryCallback) {
        // For a push request this is a no-op, so the handler is dropped.
        if (request is TransactionAction) {
            listener.register(handler)
        }
    }

    fun isAuthorized(): Boolean {
        return listener.isAuthorized()
    }

    fun cancel() {
        request.start()
    }

    companion object {
        fun createForPush(service: SecureAppService, handler: TransactionAuthorizer.ResultCallback): SecureAppRequest {
            val listener = TransactionListener(handler)
            // The listener is created first because the action and the request must share that one
            // instance.
            val request: SecureAppAction = ConfirmAction(service, listener)
            val confirmRequest = SecureAppRequest(request, listener)

            return confirmRequest
        }
        fun createForPolling(service: SecureAppService, handler: TransactionAuthorizer.InitialCallback): SecureAppRequest  {
            val listener = TransactionListener(handler)
            val request: SecureAppAction = TransactionAction(service, listener)
            val transactionRequest = SecureAppRequest(request, listener)

            return transactionRequest
        }
    }
}
