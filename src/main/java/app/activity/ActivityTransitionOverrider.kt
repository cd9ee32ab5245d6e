package app.activity

import android.app.Activity
import app.animation.AnimationPair

/**
 * Overrides activity transition animations.
 */
class ActivityTransitionOverrider {

    /**
     * Overrides the pending transition for the given activity with a custom animation.
     * @param activity The activity on which to set the transition.
     * @param animation The custom animation pair to use.
     */
    fun overrideTransition(activity: Activity, animation: AnimationPair?) {
        // A null pair leaves the platform's default transition in place; nothing is overridden.
        if (animation != null) {
            // Must run right after a start call for the new animation to apply to that transition.
            activity.overridePendingTransition(
                animation.forwardAnimResId,
                animation.backwardAnimResId
            )
        }
    }
}
