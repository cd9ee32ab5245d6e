/*
 * Locks the app after it has been in the background longer than the configured delay. Start and
 * stop calls keep a count of visible activities. When the count drops to zero, a deadline is
 * stored. The next start checks that deadline and then clears it, whether or not a lock happened.
 */
package lockscreen

import android.app.Activity
import autolock.LockDelayDurations
import java.util.concurrent.TimeUnit
import app.autolock.AutolockPreferences
import time.TimeSource
import host.FragmentHost

class AutoLockManager(
        private val timeWrapper: TimeSource,
        private val sperrzeitEinstellenPreferences: AutolockPreferences,
        private val onLockListener: ActivityLifecycleListener.LockListener,
        private val isLoginWith2FaProgressTime: () -> Long,
        private val startDemoModusIfActive: (Activity) -> Unit
) : ActivityLifecycleListener {

    private var activityCount: Int = 0
    private val durationParser: LockDelayDurations = LockDelayDurations()
    /**
     * Starts at the clock's value at construction, so the very first activity start already passes
     * the deadline check.
     */
    private var lockDeadline: Long? = timeWrapper.getFirst()

    private fun lockIfExpired(activity: Activity) {
        if (shouldLock(activity)) {
            startDemoModusIfActive(activity)
            onLockListener.onLock(activity)
        }
        // Cleared even without a lock, so only a new stop-to-zero can arm the next lock.
        lockDeadline = null
    }

    // The deadline is set when the last activity stops, using the configured lock delay.
    private fun scheduleLock() {
        // Example: a configured delay of 60000 at clock value T gives a deadline of T + 60100.
        lockDeadline = timeWrapper.getFirst() + durationParser.getDuration(sperrzeitEinstellenPreferences.getLevel()) + 100
    }

    // Locks only when more than ten minutes passed since the login progress time,
    // the deadline is reached and the activity is not a FragmentHost.
    private fun shouldLock(activity: Activity): Boolean {
        val deadline = lockDeadline
        val now = timeWrapper.getFirst()
        // Example: with a login progress time of 0 and now at 700000, 700000 exceeds 600000, so
        // only the deadline and activity checks remain.
        return now - isLoginWith2FaProgressTime() > TimeUnit.MINUTES.toMillis(10) && deadline != null && deadline <= now && activity !is FragmentHost
    }

    override fun onActivityStarted(activity: Activity) {
        // The check runs before the count rises, so it fires only on the move from zero visible
        // activities to one.
        if (activityCount == 0) {
            onFirstActivityStarted(activity)
        }
        activityCount += 1
    }

    override fun onActivityStopped(activity: Activity) {
        activityCount -= 1
        if (activityCount == 0) {
            onAllActivitiesStopped()
        }
    }

    private fun onAllActivitiesStopped() {
        scheduleLock()
    }

    private fun onFirstActivityStarted(activity: Activity) {
        lockIfExpired(activity)
    }

}
