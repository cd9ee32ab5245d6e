/*
 * Shows each selectable account as a list row with its title, formatted IBAN and balance in its
 * currency.
 */
package app.accountselection

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ui.adapter.SortableListAdapter
import app.binding.BankkontoItemBinding
import de.prirovik.ihb.mobile.app.R
import app.konto.display.AccountDisplay
import app.konto.display.AmountCurrency
import app.selection.SelectFragment

class AccountAdapter(
    context: Context,
    elements: MutableList<SelectFragment.Item<AccountDisplay>>
) : SortableListAdapter<SelectFragment.Item<AccountDisplay>>(context, elements) {

    /**
     * Reuses convertView through inflateCached where possible and binds the item's AccountDisplay
     * value into it; the non-null assertion on getItem throws if the position holds no item.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val value = getItem(position)!!.value
        val view = inflateCached(convertView, R.layout.item_konto_child, parent)
        val binding = BankkontoItemBinding.bind(view)
        binding.bezeichnung.text = value.title
        binding.iban.text = value.iban.formatted
        binding.amount.setBetrag(AmountCurrency(value.balance, value.currency))
        return view
    }
}
