/*
 * Tracks selected rows by position on top of the sortable list and passes each row's selection
 * state to subclasses through getItemView. Selection changes call notifyDataSetChanged so the list
 * redraws. Selection is kept as positions, not items, so selectedItems reads whatever element
 * currently sits at each stored position.
 */
package app.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * Eine ListAdapter, in der Einträge selektiert werden können.
 *
 * @param <T> Der Elementtyp.
 */
abstract class SelectableListAdapter<T>(context: Context,
                                        elements: MutableList<T> = ArrayList<T>()) : SortableListAdapter<T>(context, elements) {
    /**
     * Positions in the item list; the HashSet holds each position at most once.
     */
    private val selectedPositions = HashSet<Int>()

    protected abstract fun getItemView(position: Int,
                                       convertView: View?,
                                       parent: ViewGroup,
                                       isSelected: Boolean): View

    /**
     * Notifies the list even when nothing was selected.
     */
    fun clearSelection() {
        selectedPositions.clear()

        notifyDataSetChanged()
    }

    /**
     * Refreshes only when the position was actually selected, and returns whether it was.
     */
    fun deselect(position: Int): Boolean {
        val removed = selectedPositions.remove(position)

        if (removed) {
            notifyDataSetChanged()
        }

        return removed
    }

    /**
     * Liefert die Anzahl der selektierten Elemente.
     */
    val selectedCount: Int
        get() {
            return selectedPositions.size
        }

    /**
     * Liefert alle selektierten Elemente.
     */
    val selectedItems: MutableList<T>
        get() {
            // Result order follows the HashSet's iteration, not the order of the positions in the
            // list.
            val result = ArrayList<T>()

            for (position in selectedPositions) {
                result.add(getItem(position)!!)
            }

            return result
        }

    fun isSelected(position: Int): Boolean {
        return selectedPositions.contains(position)
    }

    fun toggleSelection(position: Int): Boolean {
        if (isSelected(position)) {
            return false
        }

        selectedPositions.add(position)

        notifyDataSetChanged()

        return true
    }

    override fun getView(position: Int,
                         convertView: View?,
                         parent: ViewGroup): View {
        // Subclasses receive the selection flag instead of looking it up themselves.
        return getItemView(position, convertView, parent, isSelected(position))
    }
}
