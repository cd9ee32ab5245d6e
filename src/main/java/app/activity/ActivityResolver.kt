package app.activity

import android.app.Activity

/**
 * Resolves an activity, ensuring it is not destroyed.
 * If the given activity is destroyed, it returns the current active activity.
 */
class ActivityResolver(
    private val getCurrentActivityFromAppLifecycle: AppLifecycleActivityProvider,
    private val isActivityDestroyed: ActivityDestructionChecker
) {

    /**
     * Resolves a given activity.
     * @param activity The activity to resolve.
     * @return The resolved, non-destroyed activity.
     */
    fun resolveActivity(activity: Activity): Activity {
        // A destroyed activity cannot start others or show dialogs, so callers get the lifecycle's
        // current activity instead.
        return if (isActivityDestroyed.isActivityDestroyed(activity)) {
            // Nothing here checks that this fallback is itself alive; the lifecycle provider is
            // relied on for that.
            getCurrentActivityFromAppLifecycle.getCurrentActivity()
        } else {
            activity
        }
    }
}
