/*
 * Keeps the activity most recently started or resumed and passes every start and stop on to the
 * auto-lock listener that createAutoLock builds. The constructor registers the tracker with the
 * application, so from then on the system delivers the callbacks. Resumes update only the current
 * activity, and the remaining callbacks are ignored.
 */
package lockscreen

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.session.SessionManager

/**
 * Registers itself for the application's activity callbacks: remembers the activity last started or
 * resumed, and hands starts and stops to the auto-lock from createAutoLock.
 */
class LifecycleTracker(application: Application, userService: SessionManager) : Application.ActivityLifecycleCallbacks {

    private val autoLock: ActivityLifecycleListener = createAutoLock(application, userService)

    private var currentActivity: Activity? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Throws NullPointerException if no activity has been started or resumed since the tracker
     * registered.
     */
    fun getCurrentActivity(): Activity = currentActivity!!

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
        // The current activity is set before the auto-lock sees the start.
        autoLock.onActivityStarted(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        autoLock.onActivityStopped(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
