/*
 * Shows payees as autocomplete suggestions. The base adapter pulls the list from the repository
 * each time it needs items. A nested filter matches typed text against each payee's name. Each row
 * displays the name, the formatted IBAN, the institution and a trust marker.
 */
package app.recipient

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.constraint.LowerCaseConstraint
import app.filter.DefaultMatchAdapterFilter
import app.filter.FilterableBaseAdapter
import de.prirovik.ihb.bankingapp.json.Empfaenger
import de.prirovik.ihb.mobile.app.R

class PayeeListAdapter(context: Context, private val loader: PayeeRepository) :
        FilterableBaseAdapter<Empfaenger>(context) {
    /**
     * Supplies the payee name as the text the filter constraint compares against.
     */
    class NameKeyExtractor : LowerCaseConstraint<Empfaenger>() {
        override fun extractText(item: Empfaenger): String {
            return item.name
        }
    }

    class PayeeSuggestFilter(adapter: FilterableBaseAdapter<Empfaenger>) :
            DefaultMatchAdapterFilter<Empfaenger>(adapter, NameKeyExtractor())

    /**
     * Registered at construction, so filtering goes through the name-based filter from the first
     * query.
     */
    init {
        setFilter(PayeeSuggestFilter(this))
    }

    /**
     * Delegates to the repository, which starts a load if needed and returns whatever is cached so
     * far. Before the first load completes, that is an empty list.
     */
    override fun getItems(): List<Empfaenger> {
        return loader.getPayees()
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        // Reuses the recycled row when one is passed in; only a null view triggers inflation.
        val retView = view ?: run {
            inflater.inflate(R.layout.item_empfaenger_item, parent, false)
        }

        val empfaenger = getItem(position)

        val name = retView.findViewById<View>(R.id.name) as TextView
        val iban = retView.findViewById<View>(R.id.iban) as TextView
        val institut = retView.findViewById<View>(R.id.institut) as TextView
        val vertrauenswuerdig = retView.findViewById<View>(R.id.vertrauenswuerdig) as ImageView

        name.text = empfaenger!!.name
        iban.text = empfaenger.iban.formatted
        institut.text = empfaenger.institut
        // GONE rather than INVISIBLE, so an untrusted payee's row leaves no gap where the marker
        // would be.
        vertrauenswuerdig.visibility = if (empfaenger.vertrauenswuerdig) View.VISIBLE else View.GONE

        return retView
    }
}
