package app.activity

import android.app.Activity
import android.content.Intent
import app.animation.AnimationPair

/**
 * Starts an activity for a result with a custom transition.
 */
class ActivityResultStarter(
    private val overrideActivityAnimation: ActivityTransitionOverrider
) {

    /**
     * Starts an activity for a result with a custom transition.
     * @param activity The activity starting the new activity.
     * @param intent The intent describing the activity to start.
     * @param requestCode The request code for the activity result.
     * @param animation The transition animation to use.
     */
    fun startForResultWithTransition(
        activity: Activity,
        intent: Intent,
        requestCode: Int,
        animation: AnimationPair?
    ) {
        // The start must come first, because the override only affects the transition of the
        // preceding start call.
        activity.startActivityForResult(intent, requestCode)
        overrideActivityAnimation.overrideTransition(activity, animation)
    }
}
