package app.activity

import android.app.Activity
import de.prirovik.ihb.bankingapp.App

/**
 * Provides the current activity from the application lifecycle.
 */
class AppLifecycleActivityProvider {

    /**
     * Gets the current activity.
     * @return The current activity.
     */
    fun getCurrentActivity(): Activity {
        // Delegates to the app-wide lifecycle tracker, so the result is whichever activity it last
        // recorded, not necessarily the caller's own.
        return App.LIFECYCLE.getCurrentActivity()
    }
}
