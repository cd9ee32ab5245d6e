package app.filter

import android.widget.Filter
import app.constraint.Constraint
import filter.ListFilter

/**
 * [Filter] that modifies the contents of a [FilterableAdapter].
 */
abstract class MatchAdapterFilter<T>(protected val adapterFilterable: FilterableAdapter<T>, matcher: Constraint<T>) : Filter()
{
    protected val matchHelper: ListFilter<T> = ListFilter(matcher)

    /**
     * Contains the items that are to be displayed by the adapter.
     */
    var currentItems: List<T> = emptyList()
        private set

    /**
     * Return the items that should be be displayed by the adapter after applying the constraint
     * given by [constraint].
     */
    protected abstract fun filterItems(constraint: String): List<T>

    private fun toFilterResults(list: List<T>) =
            FilterResults().apply {
                values = list
                count = list.size
            }

    /**
     * Runs on a worker thread, so filterItems must not touch views.
     */
    override fun performFiltering(sequence: CharSequence): FilterResults =
            toFilterResults(filterItems(sequence.toString()))

    /**
     * Runs on the UI thread; an empty result invalidates the adapter instead of reporting a
     * change.
     */
    override fun publishResults(constraint: CharSequence, results: FilterResults) {

        if (results.count > 0) {
            // This is safe to cast because performFiltering always stores a List<T> here.
            currentItems = results.values as List<T>
            adapterFilterable.notifyDataSetChanged()
        } else {
            currentItems = arrayListOf()
            adapterFilterable.notifyDataSetInvalidated()
        }
    }
}
