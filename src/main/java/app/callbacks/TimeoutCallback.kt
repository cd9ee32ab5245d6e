/*
 * Wraps a TimeoutListener and adds a delayed timeout report, posted on a Scheduler that defaults
 * to a HandlerScheduler. Error and success reach the listener only while the finished flag is
 * clear. notifyTimeout, onError and onSuccess each set the flag before forwarding, so whichever
 * runs first blocks the others until onCancelled clears it again.
 */
package app.callbacks

import app.errors2.AppError
import scheduler.HandlerScheduler
import scheduler.Scheduler

class TimeoutCallback<T>(
    private val handler: Scheduler,
    private val listener: TimeoutListener<T>,
    private val timeoutMillis: Int
) :
    ResultCallback2<T> {


    private var finished: Boolean = false

    constructor(listener: TimeoutListener<T>, timeoutMillis: Int) : this(HandlerScheduler(), listener, timeoutMillis)

    private fun notifyTimeout() {
        if (!finished)
        {
            finished = true
            listener.onTimeout()
        }
    }

    override fun onError(appError: AppError) {
        if (!finished)
        {
            finished = true
            listener.onError(appError)
        }
    }

    override fun onCancelled() {
        finished = false
        listener.onCancelled()
        // Reports a timeout unless a result arrives first
        handler.postDelayed({ notifyTimeout() }, timeoutMillis.toLong())
    }

    override fun onSuccess(result: T) {
        if (!finished)
        {
            finished = true
            listener.onSuccess(result)
        }
    }


    interface TimeoutListener<T> : ResultCallback2<T> {

        fun onTimeout()
    }
}
