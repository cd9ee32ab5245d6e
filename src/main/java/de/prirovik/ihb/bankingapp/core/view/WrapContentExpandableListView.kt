/*
 * Gives every measure pass a near-unbounded AT_MOST height, so ListView adds up the heights of all
 * rows instead of fitting the parent.
 */
package de.prirovik.ihb.bankingapp.core.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ExpandableListView
import kotlin.jvm.JvmOverloads

/**
 * An ExpandableListView that takes the full height of its groups and children instead of
 * scrolling itself, so it can sit inside a scrolling parent.
 */
class WrapContentExpandableListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.expandableListViewStyle
) : ExpandableListView(context, attrs, defStyle) {

    /**
     * The width spec passes through unchanged. The parent's height spec is replaced, so a fixed
     * height in the layout has no effect here.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The largest size the spec can carry, so every row is measured and counted.
        val expandedHeightSpec = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, expandedHeightSpec)
    }
}
