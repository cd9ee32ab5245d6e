/*
 * Resizes a view on each frame by writing startHeight + deltaHeight × interpolated time into its
 * layout height and requesting a layout.
 */
package animation

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class HeightAnimation(private val view: View, private val startHeight: Int, private val deltaHeight: Int) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        view.layoutParams.height = (startHeight + deltaHeight * interpolatedTime).toInt()
        view.requestLayout()
    }

    /**
     * Reports that bounds change, because every frame alters the view's size.
     */
    override fun willChangeBounds() = true
}
