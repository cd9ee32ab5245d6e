package app.accountselection

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ui.adapter.SortableListAdapter
import databinding.ItemKontoChildBinding
import de.prirovik.ihb.mobile.app.R
import app.konto.display.AccountDisplay
import app.selection.SelectFragment

class AccountAdapter(
    context: Context,
    elements: MutableList<SelectFragment.Item<AccountDisplay>>
) : SortableListAdapter<SelectFragment.Item<AccountDisplay>>(context, elements) {

    /**
     * Fills each row with account name, number text and amount; getItem is assumed non-null for
     * every valid position.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val value = getItem(position)!!.getValue()
        // Reuses convertView when possible, so every field is overwritten on each bind to avoid
        // stale values.
        val view = obtainView(convertView, R.layout.item_konto_child, parent)
        val binding = ItemKontoChildBinding.bind(view)
        binding.title.text = value.name
        binding.subtitle.text = value.number.text
        binding.amount.setBetrag(value.amount)
        return view
    }
}
