/*
 * Defines the start and stop callbacks that AutoLockManager counts, plus the LockListener it calls
 * when a lock is due.
 */
package lockscreen

import android.app.Activity

interface ActivityLifecycleListener {

    fun onActivityStarted(activity: Activity)
    fun onActivityStopped(activity: Activity)

    interface LockListener {

        fun onLock(activity: Activity)

    }

}
