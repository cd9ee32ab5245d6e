/*
 * Adds visual selection to the selectable list. The parent's getView passes each row's selection
 * state to getItemView. The subclass builds the row through createItemView, and the row's
 * background is then set to the selected colour or the normal selectable background.
 */
package app.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ui.views.setBackgroundColorRes
import app.ui.views.setSelectableBackground
import de.prirovik.ihb.mobile.app.R

/**
 * Eine ListAdapter, in dem selektierte Einträge hervorgehoben werden können.
 *
 * @param <T> Der Elementtyp.
 */
abstract class HighlightingAdapter<T>(context: Context) : SelectableListAdapter<T>(context) {
    protected abstract fun createItemView(position: Int,
                                          convertView: View?,
                                          parent: ViewGroup,
                                          isSelected: Boolean): View

    /**
     * Both branches set the background, so a recycled view never keeps the highlight of the row it
     * showed before.
     */
    protected fun applySelection(view: View, isSelected: Boolean) {
        if (isSelected) {
            view.setBackgroundColorRes(R.color.list_selected)
        } else {
            view.setSelectableBackground()
        }
    }

    override fun getItemView(position: Int,
                             convertView: View?,
                             parent: ViewGroup,
                             isSelected: Boolean): View {
        // Selection is applied after the subclass builds the view, so it replaces any background
        // the subclass set.
        val view = createItemView(position, convertView, parent, isSelected)

        applySelection(view, isSelected)

        return view
    }
}
