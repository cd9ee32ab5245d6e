/*
 * Renders each KukoNachrichtDetails as a list row with subject, formatted creation date and text
 * preview. The row shows a check mark when the item is selected and an attachment icon when it has
 * attachments.
 */
package app.solnonor.nachrichten

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ui.adapter.SelectableListAdapter
import datetime.GermanFormatter
import de.prirovik.ihb.bankingapp.json.KukoNachrichtDetails
import de.prirovik.ihb.mobile.app.R

class MessageListAdapter(context: Context) : SelectableListAdapter<KukoNachrichtDetails>(context) {

    private val dateFormatter = GermanFormatter()

    override fun getItemView(position: Int, convertView: View?, parent: ViewGroup, isSelected: Boolean): View {
        // The item is assumed non-null; a null item throws here.
        val item = getItem(position)!!
        // Read messages use the _gelesen layout and unread messages use the other one, so read
        // state is shown by the layout, not by toggling views.
        val layoutId = if (item.gelesen) {
            R.layout.item_nachrichtenuebersicht_list_select_fragment_gelesen
        } else {
            R.layout.item_nachrichtenuebersicht_list_select_fragment
        }

        val itemView = inflateCached(convertView, layoutId, parent)

        val txtBetreff = itemView.findViewById<TextView>(R.id.nachrichtenuebersicht_list_betreff)
        val txtDatum = itemView.findViewById<TextView>(R.id.nachrichtenuebersicht_list_datum)
        val txtVorschau = itemView.findViewById<TextView>(R.id.nachrichtenuebersicht_list_vorschau)
        val imgChecked = itemView.findViewById<ImageView>(R.id.kuko_item_checked)
        val imgAttachment = itemView.findViewById<ImageView>(R.id.nachrichtenuebersicht_anhang_available)

        txtBetreff.text = item.betreff
        txtDatum.text = dateFormatter.formatDate(item.erstelldatum)
        txtVorschau.text = item.text

        // Selection is looked up via the item's index from indexOf, not via the position or
        // isSelected parameters.
        val selected = isSelected(indexOf(item))

        if (selected) {
            imgChecked.visibility = View.VISIBLE
        } else {
            imgChecked.visibility = View.GONE
        }

        // An empty anhangInformationen list hides the attachment icon; any entry shows it.
        if (item.anhangInformationen.isEmpty()) {
            imgAttachment.visibility = View.GONE
        } else {
            imgAttachment.visibility = View.VISIBLE
        }

        return itemView
    }
}
