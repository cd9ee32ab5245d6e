/*
 * Holds a mutable element list behind an Android BaseAdapter and keeps it ordered by a remembered
 * comparator. add, insert, remove and setItems each re-sort when a comparator is set, then notify
 * the list view. The class also offers cached row inflation keyed by layout id, and string lookup
 * through the context.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.annotation.StringRes

/**
 * Eine ListAdapter, deren Elemente verändert, sortiert und abgefragt werden können.
 *
 * @param <T> Der Elementtyp.
 */
abstract class SortableListAdapter<T>(private val context: Context,
                                      elements: MutableList<T> = ArrayList<T>()) : BaseAdapter() {
    /**
     * Created once from the context and reused for every inflation.
     */
    private val inflater = LayoutInflater.from(context)

    /**
     * Null means no ordering; it is set only through sort.
     */
    private var comparator: Comparator<T>? = null
    /**
     * Holds the given list itself, not a copy, so every change goes to the caller's list.
     */
    private var itemList: MutableList<T> = elements

    fun getContext(): Context {
        return context
    }


    /**
     * The view tag records which layout a view came from, so a recycled view is reused only if it
     * was inflated from the same layout. A newly inflated view is tagged before it is returned.
     */
    protected fun inflateCached(convertView: View?, layoutId: Int, parent: ViewGroup): View {
        if (convertView != null && convertView.getTag() as Int == layoutId) {
            return convertView
        } else {
            val view = inflater.inflate(layoutId, parent, false)
            view.setTag(layoutId)
            return view
        }
    }

    fun add(element: T) {
        this.itemList.add(element)

        if (comparator != null) {
            sort(comparator)
        }

        notifyDataSetChanged()
    }

    /**
     * With a comparator set, the sort decides the element's final place; location only holds when
     * no comparator is set.
     */
    fun insert(location: Int, element: T) {
        this.itemList.add(location, element)

        if (comparator != null) {
            sort(comparator)
        }

        notifyDataSetChanged()
    }

    fun indexOf(element: T): Int {
        return this.itemList.indexOf(element)
    }

    fun remove(element: T) {
        this.itemList.remove(element)

        if (comparator != null) {
            sort(comparator)
        }

        notifyDataSetChanged()
    }

    /**
     * Keeps the given list and sorts it in place, so the caller's list is reordered too.
     */
    fun setItems(value: MutableList<T>) {
        this.itemList = value

        if (comparator != null) {
            sort(comparator)
        }

        notifyDataSetChanged()
    }

    /**
     * Exposes the backing list itself, typed read-only, not a snapshot.
     */
    val items: List<T>
        get() {
            return this.itemList
        }

    /**
     * Sortiert die Daten mit dem angegebenen Comparator.
     *
     * @param comparator Der Comparator, mit dem die Daten sortiert werden.
     */
    fun sort(comparator: Comparator<T>?) {
        // sort(null) clears the ordering for later changes but leaves the current order as it is.
        this.comparator = comparator

        if (comparator != null) {
            this.itemList.sortWith(comparator)

            notifyDataSetChanged()
        }
    }

    override fun getItem(position: Int): T {
        return this.itemList[position]
    }


    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getCount(): Int {
        return this.itemList.size
    }

    fun getString(@StringRes resId: Int): String {
        return context.getString(resId)
    }

    fun getString(@StringRes resId: Int, vararg formatArgs: Any): String {
        return context.getString(resId, *formatArgs)
    }
}
