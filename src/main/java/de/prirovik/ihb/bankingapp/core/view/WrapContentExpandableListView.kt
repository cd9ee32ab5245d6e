package de.prirovik.ihb.bankingapp.core.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ExpandableListView
import kotlin.jvm.JvmOverloads

/**
 * Expandable list that takes the full height of all its rows, so it can sit inside a ScrollView.
 */
class WrapContentExpandableListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ExpandableListView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The largest size a measure spec can carry, so every row is measured and counted.
        val fullHeightSpec = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, fullHeightSpec)
    }
}
