/*
 * Timeout listener that cancels its SecureAppRequest when the scheduler fires.
 */
package app.timer

import authorization.SecureAppRequest

class TransactionTaskListener(
        private val transactionTask: SecureAppRequest
) : Scheduler.Listener {

    override fun onTimeout() {
        transactionTask.cancel()
    }
}
