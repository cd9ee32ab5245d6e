/*
 * Lays out every item of a ListAdapter as a direct child of a LinearLayout, without recycling
 * views. Item clicks and long clicks are routed to listeners that receive the item's position.
 * setAdapter registers an AdapterDataObserver on the new adapter. The observer marks itself dirty
 * whenever the data changes and calls populateViews, which rebuilds all children only while that
 * flag is set and then clears it.
 */
package de.prirovik.ihb.bankingapp.core.view

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.SoundEffectConstants
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.LinearLayout
import android.widget.ListAdapter
import kotlin.jvm.JvmOverloads

class LinearListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var adapter: ListAdapter? = null
    private var adapterObserver: AdapterDataObserver? = null
    private var itemClickListener: ItemClickListener? = null
    private var itemLongClickListener: ItemLongClickListener? = null

    /**
     * Does nothing when no adapter is set. Each rebuild removes all children and asks the adapter
     * for fresh views with no convertView, so an adapter with three items gets three new getView
     * calls on every change.
     */
    private fun populateViews() {
        val listAdapter = adapter ?: return
        val dataObserver = adapterObserver ?: return

        if (dataObserver.isDirty()) {
            removeAllViews()

            val childCount = listAdapter.count
            for (i in 0 until childCount) {
                val child = listAdapter.getView(i, null, this)
                // Position i is captured for each child, while the id is asked from the adapter at
                // click time, so it reflects the adapter's current data.
                child.setOnClickListener {
                    dispatchItemClick(child, i, listAdapter.getItemId(i))
                }
                child.setOnLongClickListener {
                    dispatchItemLongClick(child, i, listAdapter.getItemId(i))
                }

                addView(child)
            }

            dataObserver.setDirty(false)
        }
    }

    fun dispatchItemClick(view: View, position: Int, id: Long): Boolean {
        var result = false
        val listener = itemClickListener
        if (listener != null) {
            listener.onItemClick(this, view, position, id)
            playSoundEffect(SoundEffectConstants.CLICK)
            result = true
        }
        // The accessibility click event is sent whether or not a listener handled the click.
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED)
        return result
    }

    fun dispatchItemLongClick(view: View, position: Int, id: Long): Boolean {
        var result = false
        val listener = itemLongClickListener
        if (listener != null) {
            // The result is true whenever a long-click listener is set; with no listener, the long
            // press is reported as not consumed.
            listener.onItemLongClick(this, view, position, id)
            playSoundEffect(SoundEffectConstants.CLICK)
            result = true
        }

        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED)
        return result
    }

    fun setAdapter(adapter: ListAdapter?) {
        val existingAdapter = this.adapter
        // Passing the current adapter again does nothing, so no second observer is registered.
        if (existingAdapter == adapter) return

        val existingObserver = adapterObserver
        if (existingObserver != null && existingAdapter != null) {
            existingAdapter.unregisterDataSetObserver(existingObserver)
        }

        if (adapter != null) {
            this.adapter = adapter

            // A new observer starts dirty, so the populateViews call below builds the children
            // straight away.
            adapterObserver = AdapterDataObserver().also { newObserver ->
                adapter.registerDataSetObserver(newObserver)
            }
        } else {
            // With no adapter, populateViews returns early, so the children already shown stay in
            // place.
            this.adapter = null
            adapterObserver = null
        }

        populateViews()
    }

    /**
     * Adapts a position-only lambda; the parent, view and id are dropped.
     */
    inline fun setOnItemClickListener(crossinline listener: (Int) -> Unit) {
        setOnItemClickListener(ItemClickListener { _, _, position, _ -> listener(position) })
    }

    inline fun setOnItemLongClickListener(crossinline listener: (Int) -> Boolean) {
        setOnItemLongClickListener(ItemLongClickListener { _, _, position, _ -> listener(position) })
    }

    fun setOnItemClickListener(listener: ItemClickListener?) {
        this.itemClickListener = listener
    }

    fun setOnItemLongClickListener(listener: ItemLongClickListener?) {
        this.itemLongClickListener = listener
    }

    fun interface ItemClickListener {
        fun onItemClick(parent: LinearListView, view: View, position: Int, id: Long)
    }

    fun interface ItemLongClickListener {
        fun onItemLongClick(parent: LinearListView, view: View, position: Int, id: Long): Boolean
    }

    /**
     * An inner class, so its callbacks can rebuild this view's children.
     */
    inner class AdapterDataObserver : DataSetObserver() {

        /**
         * Starts true, so the first populateViews after registration builds the list.
         */
        private var dirty = true

        override fun onChanged() {
            dirty = true
            populateViews()
        }

        override fun onInvalidated() {
            dirty = true
            populateViews()
        }

        fun isDirty(): Boolean = dirty

        fun setDirty(dirty: Boolean) {
            this.dirty = dirty
        }
    }

}
