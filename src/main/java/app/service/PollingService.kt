package app.service

import app.callbacks.ResultCallback2
import app.errors2.AppError
import scheduler.Scheduler

/**
 * Repeatedly runs the executor with a fixed input, waiting the interval before each run, until the
 * response handler asks to stop.
 */
open class PollingService<P, R>(
        private val executorHandler: Scheduler,
        private val serviceExecutor: Executor2<P, R>,
        private val serviceResponse: PollingResponse<R>,
        private val pollingIntervalInMillis: Long,
        private val serviceInput: P) {

    fun start() {
        // Every start bumps the counter, so callbacks from polls issued before it no longer count
        // as current.
        pollingCounter += 1
        // A start while running replaces the pending poll, as the answer of one in flight no longer
        // counts and would schedule no successor.
        executorHandler.removeCallbacks(null)
        scheduleNextPoll()
        this.isRunning = true
    }

    fun stop() {
        // Bumping the counter makes callbacks of polls issued before the stop stale.
        pollingCounter += 1
        if (this.isRunning) {
            // Passing null clears pending scheduled polls so none fires after stop.
            executorHandler.removeCallbacks(null)
            this@PollingService.isRunning = false
        }
    }

    private var isRunning: Boolean = false
    private var pollingCounter: Long = 0

    private fun pollOnce() {
        // The poll captures the counter value at the time it is sent.
        serviceExecutor.execute(serviceInput, PollingCallback(pollingCounter))
    }

    private inner class PollingCallback internal constructor(private val acceptPollingCounter: Long) : ResultCallback2<R> {

        override fun onSuccess(result: R) {
            if (isCurrentPoll) {
                // A true return ends polling; false schedules the next poll after the interval.
                if (serviceResponse.handleResult(result)) {
                    stop()
                } else {
                    scheduleNextPoll()
                }
            }
        }

        /**
         * A cancelled poll schedules no successor, so polling halts silently.
         */
        override fun onCancelled() {}

        override fun onError(appError: AppError) {
            if (isCurrentPoll) {
                // Errors follow the same rule: true stops, false keeps polling.
                if (serviceResponse.handleError(appError)) {
                    stop()
                } else {
                    scheduleNextPoll()
                }
            }
        }

        // callbacks of polls issued under another counter value are ignored
        private val isCurrentPoll: Boolean
            get() = acceptPollingCounter == pollingCounter
    }

    private fun scheduleNextPoll() {
        executorHandler.postDelayed({ pollOnce() }, pollingIntervalInMillis)
    }

    interface PollingResponse<R> {

        fun handleResult(result: R): Boolean

        fun handleError(appError: AppError): Boolean
    }
}
