/*
 * Animates a pop-up menu in and out. show() collapses the toolbar, fades in the background, and
 * slides the headline, each menu item and the close button up into place, each start 25 ms after
 * the previous one. hide() slides them down in the opposite order, starts a background fade-out
 * after 200 ms, and expands the toolbar. Toolbar state lives in an ExpandCollapseHelper. The
 * clickPreventer view is visible only while a background fade runs.
 */
package ui.animation

import android.content.Context
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import animation.ExpandCollapseHelper
import de.prirovik.ihb.bankingapp.core.util.DeviceUtils

class PopUpMenuAnimator(
    context: Context,
    toolbar: View,
    private val background: View,
    private val headline: View,
    private val popUpItems: LinearLayout,
    private val closeButton: View,
    private val clickPreventer: View
) {

    private val toolbarController: ExpandCollapseHelper
    private val toolbarHeight: Int

    val isToolbarHidden: Boolean
        get() = !toolbarController.isVisible

    /**
     * The toolbar starts visible, so isToolbarHidden is false until show() collapses it.
     */
    init {
        this.toolbarController = ExpandCollapseHelper(toolbar)
        this.toolbarController.isVisible = true
        // Holds the full screen height in pixels. It is used as the slide distance, so views
        // travel one screen height below their laid-out position.
        this.toolbarHeight = DeviceUtils.getScreenBounds(context).height()
    }

    /* PopUpAnimations */
    fun hide() {
        // Items slide out while the background fade is delayed, and the toolbar expands last.
        animateItemsOut()
        fadeOut()
        expandToolbar()
    }

    fun show() {
        // Reverse of hide(): the toolbar collapses first, then the background fades in and the items
        // slide up.
        collapseToolbar()
        fadeIn()
        animateItemsIn()
    }

    /* Animation helpers */

    private fun animateItemsIn() {
        val dInterpolator = DecelerateInterpolator(1f)
        var offset = 0
        headline.startAnimation(
            createStaggeredSet(
                offset, VerticalSlideAnimation(
                    toolbarHeight.toFloat(),
                    0f,
                    200, dInterpolator
                )
            )
        )
        // Each item starts 25 ms after the previous one. With three items, the headline starts at
        // 0 ms, the items at 25, 50 and 75 ms, and the close button at 100 ms. With 200 ms slides,
        // the last view lands at 300 ms, the same moment the 300 ms background fade-in ends.
        for (i in 0 until popUpItems.childCount) {
            offset += 25
            popUpItems.getChildAt(i).startAnimation(
                createStaggeredSet(
                    offset, VerticalSlideAnimation(
                        toolbarHeight.toFloat(),
                        0f, 200, dInterpolator
                    )
                )
            )
        }
        offset += 25
        closeButton.startAnimation(
            createStaggeredSet(
                offset, VerticalSlideAnimation(
                    toolbarHeight.toFloat(),
                    0f, 200, dInterpolator
                )
            )
        )
    }

    private fun animateItemsOut() {
        // The accelerating interpolator speeds views up as they leave, whereas the decelerating
        // one in animateItemsIn eases them into place.
        val aInterpolator = AccelerateInterpolator(1f)
        var offset = 0
        closeButton.startAnimation(
            createStaggeredSet(
                offset, VerticalSlideAnimation(
                    0f,
                    toolbarHeight.toFloat(), 200, aInterpolator
                )
            )
        )
        // Children are walked from last to first, so the menu empties bottom-up, the reverse of
        // animateItemsIn.
        for (i in popUpItems.childCount - 1 downTo 0) {
            offset += 25
            popUpItems.getChildAt(i).startAnimation(
                createStaggeredSet(
                    offset, VerticalSlideAnimation(
                        0f,
                        toolbarHeight.toFloat(), 200, aInterpolator
                    )
                )
            )
        }
        offset += 25
        headline.startAnimation(
            createStaggeredSet(
                offset, VerticalSlideAnimation(
                    0f, toolbarHeight.toFloat(),
                    200, aInterpolator
                )
            )
        )
    }

    private fun fadeIn() {
        val fade = FadeAnimation(0f, 1f, 300)
        fade.setAnimationListener(PopUpAnimationListener())
        // The background is made visible before the fade starts so that the fade from 0 to 1 is
        // drawn.
        background.visibility = View.VISIBLE
        background.startAnimation(fade)
    }

    private fun fadeOut() {
        val fade = FadeAnimation(1f, 0f, 300)
        fade.setInterpolator(AccelerateInterpolator(1f))
        // The 200 ms delay equals one slide's duration. With three items, the slides run from 0 to
        // 300 ms and the background fades from 200 to 500 ms.
        fade.startOffset = 200
        fade.setAnimationListener(PopUpAnimationListener())
        background.startAnimation(fade)
        background.visibility = View.GONE
    }

    private fun collapseToolbar() {
        toolbarController.collapse()
    }

    private fun expandToolbar() {
        toolbarController.expand()
    }

    /* Animation Listeners */
    private inner class PopUpAnimationListener : Animation.AnimationListener {

        /**
         * Only the two background fades use this listener, so item slides never toggle
         * clickPreventer.
         */
        override fun onAnimationStart(animation: Animation) {
            clickPreventer.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animation) {
            clickPreventer.visibility = View.GONE
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }
}
