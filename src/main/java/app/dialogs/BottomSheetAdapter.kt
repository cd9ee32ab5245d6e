/*
 * Renders each bottom-sheet item as a row with an icon and a text.
 */
package app.dialogs

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.binding.IconTextBinding
import app.dialogs.HeaderListBottomSheetData.Item
import app.ui.adapter.SortableListAdapter
import app.ui.views.bindImage
import app.ui.views.bindText
import de.prirovik.ihb.mobile.app.R

class BottomSheetAdapter(context: Context) : SortableListAdapter<Item>(context) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = items[position]
        // inflateCached is handed the recycled convertView with the row layout; both fields are
        // rebound from the item on every call, so a reused row does not show stale content.
        val view = inflateCached(convertView, R.layout.item_bottomsheet, parent)
        val binding = IconTextBinding.bind(view)

        binding.icon.bindImage(item.icon)
        binding.text.bindText(item.text)

        return view
    }
}
