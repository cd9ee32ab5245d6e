/*
 * Builds animation sets in which every animation starts after the same offset in milliseconds and
 * the final transformation persists after the set ends. Staggering comes from callers passing
 * growing offsets.
 */
package ui.animation

import android.view.animation.Animation
import android.view.animation.AnimationSet

/**
 * An [AnimationSet] builder helper methods.
 */

private fun buildSet(offsetTime: Int, vararg animations: Animation): AnimationSet {
    val animationSet = AnimationSet(true)
    for (animation in animations) {
        animation.setStartOffset(offsetTime.toLong())
        animationSet.addAnimation(animation)
        animationSet.fillAfter = true
    }
    return animationSet
}

fun createStaggeredSet(offsetTime: Int, vararg animations: Animation): AnimationSet {
    return buildSet(offsetTime, *animations)
}
