/*
 * Shows a selection list in which each row gets an icon chosen from the item's display text. A
 * badge counter is switched on only for BadgeNavigationItem rows. Subclasses supply the items
 * through SelectFragment.setItems, which builds this adapter.
 */
package app.selection

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ui.adapter.SortableListAdapter
import de.prirovik.ihb.bankingapp.core.view.BadgeTextView
import de.prirovik.ihb.mobile.app.R

/**
 * Auswahllist als Übersicht mit badge icon
 *
 */
abstract class BadgeSelectFragment : SelectFragment<String>() {
    protected override fun createAdapter(context: Context, items: List<Item<String>>): SortableListAdapter<Item<String>> =
        BadgeAdapter(context, items)

    class BadgeAdapter(context: Context, items: List<Item<String>>) : SortableListAdapter<Item<String>>(context, items.toMutableList()) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View{
            // Reuses convertView when one is given; otherwise the badge row layout is inflated.
            val view = inflateCached(convertView, R.layout.item_list_select_fragment_badge, parent)

            val item = items[position]
            // This is a type check only, so NavigationItem and CallbackItem rows get the badge
            // counter switched off.
            val isBadge = item is BadgeNavigationItem

            val imageView1 = view.findViewById<ImageView>(R.id.imageView1)

            // Matching uses the exact resolved label text, so changing a string resource changes
            // which icon appears. Labels not listed set no image here and keep whatever the
            // inflated or reused row already shows.
            when (item.value) {
                "AGB" -> imageView1.setImageResource(R.drawable.ic_popover_transaction_contacts)
                "Datenschutz" -> imageView1.setImageResource(R.drawable.ic_privacy)
                "Datenschutz Multibankenfähigkeit" -> imageView1.setImageResource(R.drawable.ic_toolbar_bank)
                "Qualalix SpardaBargeld" -> imageView1.setImageResource(R.drawable.ic_popover_sparda_bargeld)
                "Eingang" -> imageView1.setImageResource(R.drawable.ic_inbox)
                "Ausgang" -> imageView1.setImageResource(R.drawable.ic_outbox)
                "Entwürfe" -> imageView1.setImageResource(R.drawable.ic_drafts)
            }

            val title = view.findViewById<TextView>(android.R.id.text1)
            title.text = item.value

            val badgeItem = view.findViewById<BadgeTextView>(R.id.badgeItem)
            badgeItem.setBadgeCountEnabled(isBadge)

            return view
        }
    }
}
