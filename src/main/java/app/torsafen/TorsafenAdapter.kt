/*
 * Binds each TorsafenKompakt to an item_torsafen row showing recipient, amount and formatted
 * execution date, reusing convertView through inflateCached. The context is force-unwrapped, so it
 * must be non-null when the adapter is built.
 */
package app.torsafen

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.adapter.SortableListAdapter
import de.prirovik.ihb.bankingapp.core.view.BetragTextView
import de.prirovik.ihb.bankingapp.json.TorsafenKompakt
import de.prirovik.ihb.mobile.app.R

class TorsafenAdapter(context: Context?) :
	SortableListAdapter<TorsafenKompakt>(context!!) {

	override fun getView(position: Int,
	                     convertView: View?,
	                     parent: ViewGroup): View {
		val view = inflateCached(convertView, R.layout.item_torsafen, parent)
		val item = getItem(position)
		val name: TextView = view.findViewById(R.id.name)
		val betrag: BetragTextView = view.findViewById(R.id.betrag)
		val ausfuehrungsdatum: TextView = view.findViewById(R.id.ausfuehrungsdatum)

		betrag.setNeutral(true)
		// The !! throws if getItem yields null for this position.
		name.text = item!!.empfaenger
		betrag.setBetrag(item.betrag)
		ausfuehrungsdatum.text = item.ausfuehrungsdatum.formatGerman()

		return view
	}

}
