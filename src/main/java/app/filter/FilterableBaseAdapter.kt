package app.filter

import android.content.Context
import android.view.LayoutInflater
import android.widget.BaseAdapter
import android.widget.Filter

/**
 * A [BaseAdapter] whose contents can be modified by a [MatchAdapterFilter].
 */
abstract class FilterableBaseAdapter<T>(
        context: Context,
        private var filter: MatchAdapterFilter<T>?
) : BaseAdapter(), FilterableAdapter<T> {
    /**
     * Gets an object that can inflate single items currently present in the adapter.
     */
    val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * The full unfiltered list; the rows shown come from filter.currentItems.
     */
    private var items: List<T> = emptyList()

    /**
     * Create an [FilterableBaseAdapter] with no filter.
     *
     * @param context The context of the adapter.
     */
    protected constructor(context: Context) : this(context, null)

    /**
     * Sets the filter of the adapter to [filter]. The filter will then decide which items from
     * [getItems] should be present in the adapter.
     *
     * This method calls [notifyDataSetChanged].
     */
    fun setFilter(filter: MatchAdapterFilter<T>?) {
        this.filter = filter
        // The view is refreshed, but the new filter has no currentItems until filter() runs.
        notifyDataSetChanged()
    }

    /**
     * Sets the items that are available to the adapter.
     */
    open fun setItems(filterableList: List<T>) {
        items = filterableList
        // The shown rows do not change until the filter runs again on the new items.
        notifyDataSetChanged()
    }

    /**
     * Returns all the items from which the adapter could filter items. These these need to be set
     * in with [setItems].
     */
    override fun getItems(): List<T> {
        return items
    }

    /**
     * Gets the number of items present in the filtered set of items.
     */
    override fun getCount(): Int {
        // Without a filter the adapter shows no rows, even when items are set.
        return filter?.currentItems?.size ?: 0
    }

    /**
     * Gets the filter that picks out items from [getItems]
     */
    override fun getFilter(): Filter? {
        return filter
    }

    /**
     * Gets an item from the filtered set of items.
     *
     * @param position Defines which item to return.
     * @return The item at [position] from the filtered set of currently available items. If there
     * is no filter, the result is null.
     */
    override fun getItem(position: Int): T? {
        // Throws if position is outside currentItems; returns null only when there is no filter.
        return filter?.currentItems?.get(position)
    }

    /**
     * @return For now, always returns 0.
     */
    override fun getItemId(position: Int): Long {
        return 0
    }
}
