/*
 * Counts an observable millisecond value down to zero on the given Scheduler. start schedules the
 * first tick, each tick reschedules itself while time remains, and running keeps start from
 * queuing a second chain.
 */
package app.timer2

import androidx.databinding.ObservableLong
import scheduler.Scheduler

open class CountdownTimer(
    private val observableTime: ObservableLong,
    private val updateIntervalMillis: Long,
    private val executorHandler: Scheduler,
) {
    private var running = false

    // Counts the observed time down by one interval and reschedules itself until nothing is left.
    private fun tick() {
        val milliseconds: Long = observableTime.get()
        // With 2500 left and a 1000 interval the ticks set 1500, 500 and then 0.
        val nextMilliseconds =
            if (milliseconds.minus(updateIntervalMillis) > 0) {
                scheduleTick()
                milliseconds.minus(updateIntervalMillis)
            } else {
                stop()
                0L
            }
        observableTime.set(nextMilliseconds)
    }

    private fun scheduleTick() {
        executorHandler.postDelayed({ this@CountdownTimer.tick() }, updateIntervalMillis)
    }

    /**
     * A value of zero or less is set to 0 and leaves the timer stopped.
     */
    fun start() {
        if (!running) {
            if (observableTime.get() > 0) {
                scheduleTick()
                running = true
            } else {
                observableTime.set(0)
            }
        }
    }

    fun stop() {
        if (running) {
            executorHandler.removeCallbacks(null)
            running = false
        }
    }
}
