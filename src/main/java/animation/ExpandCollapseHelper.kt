/*
 * Animates a view between its measured height (expanded) and zero height (collapsed), optionally
 * fading it in or out. On construction it records the view's height, waiting for the first layout
 * if needed, and then applies the requested state at once. Each later expand or collapse builds a
 * new 250 ms animation set that resizes the layout height from whatever height the view has now.
 */
package animation

import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator

class ExpandCollapseHelper(private val view: View, private var visible: Boolean = false) {
    // Fields
    private var height = 0
    private var fadeEnabled = true

    init {
        initialize()
    }

    private fun initialize() {
        val localHeight = view.height
        if (localHeight > 0) {
            height = localHeight
            startAnimation()
        } else {
            awaitLayout()
        }
    }

    private fun startAnimation() {
        val animation: SizedAnimationSet = if (visible) {
            ExpandAnimation(view, height, fadeEnabled)
        } else {
            CollapseAnimation(view, height, fadeEnabled)
        }
        // Zero duration together with fillAfter jumps straight to the end state, so a helper built
        // collapsed shows height 0 from the start.
        animation.duration = 0
        view.startAnimation(animation)
    }

    /** Collapses the view  */
    fun collapse() {
        visible = false
        if (hasHeight) {
            view.startAnimation(CollapseAnimation(view, height, fadeEnabled))
        }
    }

    var isVisible: Boolean
        get() = visible
        set(visible) {
            if (visible) {
                expand()
            } else {
                collapse()
            }
        }

    /** Expands the view  */
    fun expand() {
        visible = true
        if (hasHeight) {
            view.startAnimation(ExpandAnimation(view, height, fadeEnabled))
        }
    }

    val hasHeight: Boolean
        get() = height > 0

    private fun awaitLayout() {
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val localHeight = getView().height
                // The height == 0 check keeps any later layout from replacing the captured height.
                // The listener is removed after the first positive height.
                if (height == 0 && localHeight > 0) {
                    height = localHeight
                    getView().viewTreeObserver.removeOnGlobalLayoutListener(this)
                    startAnimation()
                }
            }
        })
    }

    fun getView(): View = view

    fun setFadeEnabled(fadeEnabled: Boolean) {
        // Only affects animation sets built after this call.
        this.fadeEnabled = fadeEnabled
    }

    private class ExpandAnimation(view: View, height: Int, private val fadeEnabled: Boolean) : SizedAnimationSet(view, height) {
        init {
            setupAnimations()
        }
        override fun setupAnimations() {
            super.setupAnimations()
            if (fadeEnabled) {
                addAnimation(AlphaAnimation(0.0f,  1.0f))
            }
            // Grows from the current height to the stored one: with a stored 300 and a current 0,
            // start is 0 and delta is 300, so the view is 150 px halfway through.
            addAnimation(HeightAnimation(getView(), getView().height, height - getView().height))
        }
    }

    private class CollapseAnimation(view: View, height: Int, private val fadeEnabled: Boolean) : SizedAnimationSet(view, height) {
        init {
            setupAnimations()
        }
        override fun setupAnimations() {
            super.setupAnimations()
            if (fadeEnabled) {
                addAnimation(AlphaAnimation(1.0f, 0.0f));
            }
            // Shrinks from the current height to 0; for example, 120 becomes 0 through a delta of
            // -120.
            addAnimation(HeightAnimation(getView(), getView().height, -getView().height))
        }
    }

    private abstract class SizedAnimationSet(private val view: View, protected val height: Int, shareInterpolator: Boolean = true) :
        AnimationSet(shareInterpolator) {

        // Subclasses call setupAnimations from their own init, after their constructor properties
        // are set.
        protected open fun setupAnimations() {
            interpolator = DecelerateInterpolator()
            duration = 250
            fillAfter = true
        }

        protected fun getView(): View = view
    }
}
