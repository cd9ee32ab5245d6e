package app.activity

import android.app.Activity

/**
 * Checks if an activity has been destroyed.
 */
class ActivityDestructionChecker {

    /**
     * Checks if the given activity has been destroyed.
     * @param activity The activity to check.
     * @return `true` if the activity has been destroyed, `false` otherwise.
     */
    fun isActivityDestroyed(activity: Activity): Boolean {
        // Wrapped in a class so callers such as ActivityResolver can take it as a dependency
        // instead of reading the property directly.
        return activity.isDestroyed
    }
}
