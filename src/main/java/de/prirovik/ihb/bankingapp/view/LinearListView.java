/*
 * Lays out every item of a ListAdapter as a direct child of this LinearLayout and passes item
 * clicks and long clicks to the registered listeners. setAdapter registers an AdapterDataObserver
 * on the new adapter. The observer's needsRefresh flag gates refreshItems, which rebuilds all
 * children from scratch and then clears the flag. Each data change the adapter reports sets the
 * flag again and triggers a full rebuild, so item views are never recycled. mAdapter and observer
 * are always set or cleared together.
 */
package de.prirovik.ihb.bankingapp.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A modified {@link LinearLayout} for simple lists which behaves like a {@link android.widget.ListView}.
 * <p>
 * The LinearListView uses a {@link ListAdapter}
 * in order to build child items :
 * <br>
 * <code>
 * <pre>
 * LinearListView listView = (LinearListView) findViewById(R.id.my_list);
 * listView.setAdapter(new MySimpleListAdapter(items));
 * </pre>
 * </code>
 * <p>
 * Clicks and long clicks on the item views are reported to the registered listeners.
 */
public class LinearListView extends LinearLayout {

    /**
     * Non-null exactly when mAdapter is. It starts with needsRefresh true, so the first refresh
     * after setAdapter builds the items.
     */
    private AdapterDataObserver observer;
    private ListAdapter mAdapter;

    // Events listener
    private OnItemLongClickListener itemLongClickListener;
    private OnItemClickListener itemClickListener;

    public LinearListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void refreshItems() {
        if (isValid() && observer.needsRefresh) {
            // Old children are dropped each time. getView below gets null as convertView, so every
            // item view is newly created.
            removeAllViews();

            for (int i = 0; i < mAdapter.getCount(); i++) {
                final View itemView = mAdapter.getView(i, null, this);
                // Copy of the loop index that the listeners below capture. The item id is looked
                // up from the adapter only when the click happens, so it reflects the adapter's
                // state at that moment.
                final int position = i;
                // Replaces any click listener the adapter set on the item's root view.
                itemView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        performItemClick(itemView, position, mAdapter.getItemId(position));
                    }

                });
                itemView.setOnLongClickListener(new OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View view) {
                        return performItemLongClick(itemView, position, mAdapter.getItemId(position));
                    }

                });
                addView(itemView);
            }

            // Cleared after the rebuild, so further refreshItems calls do nothing until the
            // observer reports a change.
            observer.needsRefresh = false;
        }
    }

    private boolean isValid() {
        return (mAdapter != null) && (observer != null);
    }

    public boolean performItemLongClick(View view, int position, long id) {
        // True only when a listener is set; the listener's own boolean result is not used.
        boolean handled = false;

        if (itemLongClickListener != null) {
            // The sound and the callback happen only with a registered listener, but the
            // accessibility event below is sent either way.
            playSoundEffect(SoundEffectConstants.CLICK);
            itemLongClickListener.onItemLongClick(this, view, position, id);
            handled = true;
        }

        if (view != null) {
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED);
        }

        return handled;
    }

    public boolean performItemClick(View view, int position, long id) {
        boolean handled = false;

        if (itemClickListener != null) {
            playSoundEffect(SoundEffectConstants.CLICK);
            itemClickListener.onItemClick(this, view, position, id);
            handled = true;
        }

        if (view != null) {
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED);
        }

        return handled;
    }

    public void setAdapter(ListAdapter adapter) {
        // Setting the same adapter again, including null twice, does nothing and keeps the
        // existing observer and views.
        if (mAdapter == adapter) {
            return;
        }

        // Detaches the previous observer so the old adapter no longer triggers rebuilds of this
        // view.
        if (isValid()) {
            mAdapter.unregisterDataSetObserver(observer);
        }

        if (adapter != null) {
            mAdapter = adapter;
            // Each adapter gets a fresh observer, so needsRefresh starts true and the refreshItems
            // call below builds the new items.
            observer = new AdapterDataObserver();
            mAdapter.registerDataSetObserver(observer);
        } else {
            mAdapter = null;
            observer = null;
            // With no adapter, refreshItems below stops at isValid, so the children have to be
            // removed here.
            removeAllViews();
        }

        refreshItems();
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        itemClickListener = l;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener l) {
        itemLongClickListener = l;
    }

    public interface OnItemLongClickListener {

        boolean onItemLongClick(LinearListView parent, View view, int position, long id);

    }

    public interface OnItemClickListener {

        void onItemClick(LinearListView parent, View view, int position, long id);

    }

    class AdapterDataObserver extends DataSetObserver {

        /**
         * Set by both callbacks and cleared by refreshItems after it rebuilds.
         */
        private boolean needsRefresh = true;

        public AdapterDataObserver() {
            super();
        }

        @Override
        public void onChanged() {
            needsRefresh = true;
            refreshItems();
        }

        @Override
        public void onInvalidated() {
            // An invalidation is treated like a change, so the list is rebuilt from whatever the
            // adapter now reports.
            needsRefresh = true;
            refreshItems();
        }

    }

}
