/*
 * Runs the listener once on the Timer's own thread after a fixed delay in milliseconds. Each
 * schedule call first cancels and replaces the timer, so only the latest listener can fire.
 */
package app.timer

import java.util.Timer
import java.util.TimerTask

class TimerScheduler(private val requestTimeMillis: Int) : Scheduler {

    private var timer = Timer()

    override fun schedule(listener: Scheduler.Listener) {
        // Dropping the old timer discards any pending task, so rescheduling restarts the full
        // delay.
        cancel()
        timer.schedule(ScheduledTask(listener), requestTimeMillis.toLong())
    }

    // a cancelled Timer cannot schedule again, so it is replaced
    override fun cancel() {
        timer.cancel()
        timer = Timer()
    }

    private class ScheduledTask(private val listener: Scheduler.Listener) : TimerTask() {
        override fun run() {
            listener.onTimeout()
        }
    }
}
