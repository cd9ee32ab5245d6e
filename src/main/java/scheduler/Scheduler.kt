/*
 * Abstracts delayed execution so callers can post and cancel work without depending on Android
 * classes.
 */
package scheduler

interface Scheduler {

    //--Public:
    fun postDelayed(runnable: Runnable, delayMillis: Long): Boolean

    fun removeCallbacks(token: Any?)
}
