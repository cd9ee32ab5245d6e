/*
 * Forwards SecureApp listener events to whichever TransactionCallback is current. It also keeps
 * the last non-null finished result, so a handler set through register gets that result replayed
 * at once.
 */
package transaction

import app.errors2.AppError
import de.prirovik.ihb.bankingapp.json.TransaktionFinished
import feature.secureapp.SecureAppAction

/**
 * Passes the outcome of a SecureApp request to the current callback and keeps a received result,
 * so a callback registered later still gets it.
 */
class TransactionListener(private var handler: TransactionCallback) : SecureAppAction.SecureAppListener {

    private var result: TransaktionFinished? = null

    /**
     * True once the approval result has arrived.
     */
    fun isAuthorized(): Boolean = result != null

    fun register(handler: TransactionCallback) {
        this.handler = handler
        // Replayed synchronously inside register; if no result has arrived yet, the new handler
        // hears nothing until the next event.
        result?.let { handler.onFinished(it) }
    }

    override fun onError(appError: AppError) {
        handler.onError(appError)
    }

    /**
     * The request has started; nothing is reported.
     */
    override fun onCancelled() {
    }

    override fun onFinished(result: TransaktionFinished?) {
        // A null result is still forwarded but never clears a stored one, so isAuthorized stays
        // true once it has become true.
        if (result != null) {
            this.result = result
        }
        handler.onFinished(result)
    }
}
