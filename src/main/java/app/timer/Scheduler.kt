/*
 * Contract for arming a timeout with a listener that is notified on expiry, and for cancelling it.
 */
package app.timer

interface Scheduler {

    interface Listener {
        fun onTimeout()
    }

    fun schedule(listener: Listener)

    fun cancel()
}
