/*
 * Runs a runnable on the main looper that posts itself again. The running flag and removeCallbacks
 * together end that chain.
 */
package de.prirovik.ihb.bankingapp.core.util

import android.os.Handler
import android.os.Looper

/**
 * Runs a task on the main thread again and again, interval milliseconds apart, from start until
 * stop. A changed interval applies from the next run on.
 */
class PeriodicRunner(private val task: Runnable, private var interval: Long) {

    private val handler = Handler(Looper.getMainLooper())
    private var running = false

    /**
     * The first run comes at once on start. Each later run comes interval ms after the previous
     * task has finished, so the task's own duration adds to the gap.
     */
    private val tick = object : Runnable {
        override fun run() {
            if (running) {
                task.run()
                handler.postDelayed(this, interval)
            }
        }
    }

    fun start() {
        // A second start would post a second chain and run the task twice per interval.
        if (running) {
            return
        }
        running = true
        handler.post(tick)
    }

    fun stop() {
        // The flag also stops any tick that still runs. removeCallbacks drops the pending one.
        running = false
        handler.removeCallbacks(tick)
    }

    fun setInterval(interval: Long) {
        this.interval = interval
    }
}
