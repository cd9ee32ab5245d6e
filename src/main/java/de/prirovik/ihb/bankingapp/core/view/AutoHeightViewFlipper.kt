/*
 * A ViewFlipper that, while its own height is wrap_content, gives the displayed child a
 * wrap_content height and every other child a height of zero. As a result, the hidden children add
 * nothing to the measured height. setLayoutParams records whether the flipper wraps its content,
 * and setDisplayedChild checks isAutoHeightEnabled before resizing the children. Until
 * setLayoutParams has run, wrapContent stays false, so no child is resized.
 */
package de.prirovik.ihb.bankingapp.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ViewFlipper

open class AutoHeightViewFlipper @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewFlipper(context, attrs) {
    private var wrapContent = false
    private var forceAutoHeight = false
    private var autoHeightEnabled = true

    private fun collapseChild(view: View) {
        val layoutParams = view.layoutParams
        // Assigning the params back is needed because View.setLayoutParams requests a new layout,
        // while changing the height field alone does not.
        layoutParams.height = 0
        view.layoutParams = layoutParams
    }

    private fun expandChild(view: View) {
        val layoutParams = view.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        view.layoutParams = layoutParams
    }

    override fun setDisplayedChild(whichChild: Int) {
        super.setDisplayedChild(whichChild)
        // The children are resized only after super has switched the displayed child.
        if (isAutoHeightEnabled) {
            // Only the displayed child keeps its height, all others are collapsed
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                // This compares against displayedChild, not whichChild, because ViewAnimator wraps
                // out-of-range indexes. With 3 children, setDisplayedChild(3) shows child 0 and
                // setDisplayedChild(-1) shows child 2, and the expanded child matches the one
                // shown.
                if (i == displayedChild) {
                    expandChild(child)
                } else {
                    collapseChild(child)
                }
            }
        }
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        wrapContent = params.height == ViewGroup.LayoutParams.WRAP_CONTENT
    }

    val isAutoHeightEnabled: Boolean
        get() = forceAutoHeight || autoHeightEnabled && wrapContent
}
