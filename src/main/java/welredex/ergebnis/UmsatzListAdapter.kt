/*
 * Shows the result of a transaction search as a list. setUmsaetze stores the Umsatz list, and
 * rebuild turns it into ListItems through the inner UmsatzItemBuilder, then hands them to the base
 * TransactionListAdapter. The builder adds a SearchItem after the base headers, built from the
 * search params and the hit count, and wraps each Umsatz in a TransactionItem. getView then picks
 * a row layout by item type.
 */
package welredex.ergebnis

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.transactionsearch.TransactionSearchParams
import app.transactions.list.DateItem
import app.transactions.list.ListItem
import app.transactions.list.SearchItem
import app.transactions.list.TransactionItem
import app.transactions.list.TransactionListAdapter
import de.prirovik.ihb.bankingapp.core.util.HtmlFormatter
import de.prirovik.ihb.bankingapp.json.Umsatz
import de.prirovik.ihb.mobile.app.R
import statement.StatementElementBuilder

class UmsatzListAdapter(context: Context, private val params: TransactionSearchParams, waehrung: String) :
    TransactionListAdapter(context, waehrung) {

    private val grouper = UmsatzItemBuilder()

    private var umsaetze: List<Umsatz> = listOf()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView

        val item = getItem(position) as ListItem
        // Type 1 rows are cast to DateItem, 20 to SearchItem and 10 to TransactionItem; any other
        // type returns convertView unchanged.
        when (item.type) {
            1 -> view = bindDateItem(item as DateItem, view, parent)

            20 -> view = getZeitraumView(item as SearchItem, view, parent)

            10 -> view = bindTransactionItem(item as TransactionItem, view, parent)
        }

        return view!!
    }

    private fun getZeitraumView(item: SearchItem, convert: View?, parent: ViewGroup): View {
        val view = inflateCached(convert, R.layout.item_umsaetze_zeitraum, parent)

        // The date range, search text and hit count fill the string's three arguments, and the
        // finished text is rendered through HtmlFormatter below.
        val text = getString(
            R.string.umsatzsuchergebnis_zeitraum,
            item.getDateRange(), item.getSearchText(), item.getHitCountText()
        )

        view.findViewById<TextView>(R.id.zeitraum).text = HtmlFormatter.toHtmlWithLineBreaks(text)

        return view
    }

    /**
     * Always rebuilds the whole item list from umsaetze and then notifies the list view; there is
     * no incremental update.
     */
    private fun rebuild() {
        val elements = grouper.buildElements(umsaetze)
        setItems(elements.toMutableList())
        notifyDataSetChanged()
    }

    fun setUmsaetze(umsaetze: List<Umsatz>) {
        this.umsaetze = umsaetze

        rebuild()
    }

    inner class UmsatzItemBuilder : StatementElementBuilder<Umsatz>() {

        override fun addHeaders(elements: MutableList<ListItem>, orderings: List<Umsatz>) {
            super.addHeaders(elements, orderings)

            // orderings.size is the hit count, so a result with 3 Umsatz entries gives a header
            // with hit count 3.
            val searchItem = SearchItem(params.dateMin, params.dateMax, params.searchTerms, orderings.size)
            elements.add(searchItem)
        }

        override fun createElement(getUmsatzOrderDate: Umsatz): ListItem {
            return wrapUmsatz(getUmsatzOrderDate)
        }

        protected fun wrapUmsatz(umsatz: Umsatz): ListItem {
            return TransactionItem(umsatz)
        }
    }
}
