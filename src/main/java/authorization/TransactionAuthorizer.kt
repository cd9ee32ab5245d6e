/*
 * Drives SecureApp authorization of a transaction. start() creates a polling request and schedules
 * it on the timer, and the inner callbacks then either report to the Listener or reschedule.
 * resume() keeps an authorized request by attaching a RetryCallback; otherwise it replaces the
 * request with a push request. All three callback classes share the listener and currentRequest
 * fields, and until start() sets the listener, their reports are dropped.
 */
package authorization

import transaction.TransactionCallback
import app.errors2.AppError
import app.timer.Scheduler
import app.timer.TimerScheduler
import app.timer.TransactionTaskListener
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.secureapp.SecureAppService
import de.prirovik.ihb.bankingapp.json.TransaktionFinished

class TransactionAuthorizer(private val secureAppService: SecureAppService,
                            private val requestTimer: Scheduler = TimerScheduler(1000)) {
    private var listener: Listener? = null
    private var currentRequest: SecureAppRequest? = null

    private fun startNewRequest() {
        // Stops pending polling so the replaced request is not scheduled again.
        requestTimer.cancel()
        val request = SecureAppRequest.createForPush(secureAppService, ResultCallback())
        request.cancel()
        currentRequest = request
    }

    private fun startRequest() {
        currentRequest = SecureAppRequest.createForPolling(secureAppService, InitialCallback())
        scheduleCurrentRequest()
    }

    private fun scheduleCurrentRequest() {
        // Does nothing while no request exists; otherwise each call schedules the same request
        // once more.
        currentRequest?.let { currentRequest ->
            requestTimer.schedule(TransactionTaskListener(currentRequest))
        }
    }

    fun resume() {
        currentRequest?.let { currentRequest ->
            if (currentRequest.isAuthorized()) {
                currentRequest.register(RetryCallback())
            } else {
                startNewRequest()
            }
        } ?: startNewRequest()
    }

    fun start(listener: Listener) {
        this.listener = listener
        startRequest()
    }

    fun cancel() {
        requestTimer.cancel()
    }

    interface Listener {
        fun onTerminalError(appError: AppError)
        fun onInitialError(appError: AppError)
        fun onCompleted()
        fun onFinished(result: TransaktionFinished)
    }

    companion object {}

    inner class InitialCallback : TransactionCallback() {
        override fun onError(error: AppError?) {
            error?.let {
                // Terminal errors end the flow and stop the timer, and any other error polls again
                // with the same request.
                if (TransactionCallback.isTerminal(it)) {
                    listener?.onTerminalError(it)
                    cancel()
                } else {
                    scheduleCurrentRequest()
                }
            }
        }

        override fun onFinished(result: TransaktionFinished?) {
          result?.let {
              listener?.onFinished(it)
              cancel()
          }
        }
    }

    inner class ResultCallback : TransactionCallback() {
        override fun onError(error: AppError?) {
            error?.let {
                // Retryable errors create a fresh push request instead of being reported.
                if (TransactionCallback.isRetryable(it))
                    startNewRequest()
                else {
                    listener?.onInitialError(it)
                    cancel()
                }
            }
        }

        override fun onFinished(result: TransaktionFinished?) {
            // Unlike the other callbacks, this one reports completion even when result is null and
            // does not pass the result on.
            listener?.onCompleted()
            cancel()
        }
    }

    inner class RetryCallback : TransactionCallback() {
        override fun onError(error: AppError?) {
            error?.let {
                if (TransactionCallback.isTerminal(it)) {
                    listener?.onTerminalError(it)
                    cancel()
                } else
                    startNewRequest()
            }
        }

        override fun onFinished(result: TransaktionFinished?) {
            result?.let {
                listener?.onFinished(it)
                cancel()
            }
        }
    }
}
