/*
 * Base for service requests whose outcome goes to a SecureAppListener; each subclass picks the
 * request in start and forwards every callback outcome.
 */
package feature.secureapp

import app.errors2.AppError
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.secureapp.SecureAppService
import de.prirovik.ihb.bankingapp.json.TransaktionFinished

abstract class SecureAppAction(
    protected val secureAppService: SecureAppService,
    protected val listener: SecureAppListener
) {
    abstract fun start()

    interface SecureAppListener {
        fun onError(appError: AppError)
        fun onCancelled()
        // Null is passed when the request yields no transaction result.
        fun onFinished(result: TransaktionFinished?)
    }
}
