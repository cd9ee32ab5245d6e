/*
 * An alpha animation between two opacities, running for the given number of milliseconds.
 */
package ui.animation

import android.view.animation.AlphaAnimation

class FadeAnimation(fromAlpha: Float, toAlpha: Float, duration: Int) : AlphaAnimation(fromAlpha, toAlpha) {

    init {
        setDuration(duration.toLong())
    }
}
