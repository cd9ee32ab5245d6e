package app.garrania

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ui.adapter.SortableListAdapter
import de.prirovik.ihb.bankingapp.core.view.BetragTextView
import de.prirovik.ihb.bankingapp.json.ZendetixKompakt
import de.prirovik.ihb.mobile.app.R

/**
 * Eine angepasste Variante von [SortableListAdapter], die dem Nutzer
 * in einer Liste übersichtlich verschiedene [ZendetixKompakt]e anzeigt.
 *
 */
class ZendetixListAdapter(context: Context) : SortableListAdapter<ZendetixKompakt>(context) {

	/**
	 * Rows are recycled through inflateCached, so every field must be set on each call to avoid
	 * showing stale values from a previous row.
	 */
	override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
		val root = inflateCached(convertView, R.layout.item_zendetix, parent)
		val zendetixKompakt = getItem(position)
		//nameTextView - wiedergibt den Empfänger
		val nameTextView = root.findViewById<TextView>(R.id.name)
		//datumTextView - wiedergibt das Ausführungsdatum
		val datumTextView = root.findViewById<TextView>(R.id.ausfuehrungsdatum)
		//betragTextView - wiedergibt den Betrag
		val betragTextView = root.findViewById<BetragTextView>(R.id.betrag)
		//imageView - wiedergibt das Icon für die Ausführungsperiode
		val imageView = root.findViewById<ImageView>(R.id.imageView)

		// Shows the amount without positive or negative colouring, since a standing order is
		// always an outgoing payment.
		betragTextView.setNeutral(true)

		// getItem may return null by type; a position from the list is expected to always exist,
		// otherwise this throws.
		nameTextView.text = zendetixKompakt!!.empfaenger
		betragTextView.setBetrag(zendetixKompakt.betrag)
		datumTextView.setText(zendetixKompakt.datumNaechsteAusfuehrung.formatGerman())
		imageView.setImageResource(zendetixKompakt.ausfuehrungsperiode.repeatIcon())
		return root
	}
}
