/*
 * Shared base for transaction-list adapters whose subclasses call the protected bind methods to
 * build rows. Each row comes from inflateCached, given the recycled view and a layout. Date and
 * month rows share one layout and differ only in where the label comes from. Transaction rows show
 * the recipient, the amount with the adapter's currency, the purpose lines and an icon chosen by
 * booking type.
 */
package app.transactions.list

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.konto.display.AmountCurrency
import app.sepa.SepaPurpose
import app.ui.adapter.SortableListAdapter
import de.prirovik.ihb.bankingapp.core.view.BetragTextView
import de.prirovik.ihb.bankingapp.json.Umsatz
import de.prirovik.ihb.mobile.app.R

/** Base adapter for the transaction list. */
abstract class TransactionListAdapter(context: Context, waehrung: String) : SortableListAdapter<ListItem>(context) {
    private val currency = waehrung

    /**
     * Appends each purpose line followed by one space, so lines "A" and "B" give "A B " with a
     * trailing space; an empty list gives "".
     */
    private fun formatText(buchungstext: SepaPurpose): String {
        val sb = StringBuilder()
        for (line in buchungstext.list) {
            sb.append(line).append(" ")
        }
        return sb.toString()
    }

    protected open fun bindDateItem(item: DateItem, convertView: View?, parent: ViewGroup): View {
        val view = inflateCached(convertView, R.layout.item_umsaetze_date, parent)
        val text = view.findViewById<TextView>(androidx.loader.R.id.text)
        text.text = item.getDateLabel(getContext())
        return view
    }

    protected fun bindMonthItem(item: MonthItem, convertView: View?, parent: ViewGroup): View {
        val view = inflateCached(convertView, R.layout.item_umsaetze_date, parent)
        val text = view.findViewById<TextView>(androidx.loader.R.id.text)
        text.text = item.getMonthLabel()
        return view
    }

    protected fun bindTransactionItem(item: TransactionItem, convertView: View?, parent: ViewGroup): View {
        val view = inflateCached(convertView, R.layout.item_umsaetze_umsatz, parent)
        val umsatz: Umsatz = item.getUmsatz()

        val empfaenger = view.findViewById<TextView>(R.id.name)
        empfaenger.text = umsatz.empfaenger

        val betrag = view.findViewById<BetragTextView>(R.id.betrag)
        // All rows pair their amount with the one currency given to the constructor, whatever the
        // Umsatz holds.
        val aktuellerBetrag = AmountCurrency(umsatz.betrag, currency)
        betrag.setBetrag(aktuellerBetrag)

        val buchungstext = view.findViewById<TextView>(R.id.buchungstext)
        val icTyp = view.findViewById<ImageView>(R.id.ic_typ)
        buchungstext.text = formatText(umsatz.verwendungszweck)

        // Visibility is set in every branch because a recycled view may still show the previous
        // row's icon. Both not-booked types use the same schedule icon.
        when (umsatz.typ) {
            Umsatz.Typ.NichtGebuchteTorsafen -> {
                icTyp.visibility = View.VISIBLE
                icTyp.setImageResource(R.drawable.ic_tablecell_schedule)
            }

            Umsatz.Typ.RueckgabefaehigeSelbenor -> {
                icTyp.visibility = View.VISIBLE
                icTyp.setImageResource(R.drawable.ic_tablecell_return)
            }

            Umsatz.Typ.NichtGebuchterUmsatz -> {
                icTyp.visibility = View.VISIBLE
                icTyp.setImageResource(R.drawable.ic_tablecell_schedule)
            }

            // Other types don't get an icon.
            else -> icTyp.visibility = View.GONE
        }

        return view
    }

    /**
     * Returns the item's type rather than a per-item value, so every transaction row has id 10.
     * The !! throws if getItem yields null.
     */
    override fun getItemId(position: Int): Long {
        val item = getItem(position)
        return item!!.type.toLong()
    }
}
