package app.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.animation.AnimationPair

/**
 * Starts activities.
 */
class ActivityStarter(
    private val overrideActivityAnimation: ActivityTransitionOverrider
) {

    /**
     * Starts an activity with a given intent and optional transition animation.
     * @param context The context from which to start the activity.
     * @param intent The intent describing the activity to start.
     * @param animation The optional transition animation.
     */
    fun startActivity(context: Context, intent: Intent, animation: AnimationPair?) {
        // Only an activity can override its pending transition, so the animation is applied only
        // on this branch.
        if (context is Activity) {
            startWithTransition(context, intent, animation)
        } else {
            // From a non-activity context the animation is ignored and the plain start is used.
            context.startActivity(intent)
        }
    }

    /**
     * Starts a new activity and overrides the transition animation.
     * @param activity The activity from which to start the new one.
     * @param intent The intent describing the activity to start.
     * @param animation The transition animation.
     */
    private fun startWithTransition(
        activity: Activity,
        intent: Intent,
        animation: AnimationPair?
    ) {
        // The start must come before the override, because overridePendingTransition affects the
        // transition just requested.
        activity.startActivity(intent)
        // Order matters: the override applies to the start call just made above.
        overrideActivityAnimation.overrideTransition(activity, animation)
    }
}
