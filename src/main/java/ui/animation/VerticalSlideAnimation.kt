/*
 * Moves a view vertically between two absolute pixel offsets, with no horizontal movement, over
 * the given milliseconds using the given interpolator.
 */
package ui.animation

import android.view.animation.Animation
import android.view.animation.Interpolator
import android.view.animation.TranslateAnimation

class VerticalSlideAnimation(fromYValue: Float, toYValue: Float, duration: Int, interpolator: Interpolator) :
    TranslateAnimation(
        Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f, Animation.ABSOLUTE,
        fromYValue, Animation.ABSOLUTE, toYValue
    ) {

    init {
        setDuration(duration.toLong())
        setInterpolator(interpolator)
    }
}
