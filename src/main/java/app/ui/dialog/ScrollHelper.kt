/*
 * Checks whether a view's top lies above the visible part of a ScrollView. It compares the view's
 * y with the top of the drawing rect, which is the current scroll offset.
 */
package app.ui.dialog

import android.graphics.Rect
import android.view.View
import android.widget.ScrollView

object ScrollHelper {

    fun isAboveVisibleArea(scrollView: ScrollView, view: View): Boolean {
        val rect = Rect().also { scrollView.getDrawingRect(it) }
        return view.y < rect.top
    }
}
