/*
 * Shows a selection list of plain text rows, each filled with the item's value. SelectFragment
 * supplies the adapter setup and click handling.
 */
package app.selection

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.adapter.SortableListAdapter
import de.prirovik.ihb.mobile.app.R

/**
 * Auswahlliste als Übersicht
 *
 */
abstract class SimpleSelectFragment : SelectFragment<String>() {
    override fun createAdapter(context: Context, items: List<Item<String>>): SortableListAdapter<Item<String>> {
        return SimpleAdapter(context, items)
    }

    /**
     * Adapter für Auswahllist
     *
     */

    class SimpleAdapter(context: Context, items: List<Item<String>>) :
        SortableListAdapter<Item<String>>(context, items.toMutableList()) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = inflateCached(convertView, R.layout.item_list_select_fragment_simple, parent)
            val tv = view.findViewById<TextView>(android.R.id.text1)
            // The non-null assertion throws if getItem returns null; ListView only asks for
            // positions within the adapter's count.
            val item = getItem(position)!!
            tv.text = item.value

            return view
        }
    }
}
