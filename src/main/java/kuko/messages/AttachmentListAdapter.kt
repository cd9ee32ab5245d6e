/*
 * Renders each attachment row of a message with its file name, its size formatted as kilobytes and
 * a type icon. The icon is looked up first by MIME type through DocumentIconMap. Only when that
 * lookup yields the unknown-document drawable is the extension of the file name tried through
 * AttachmentIconResolver.
 */
package kuko.messages

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.solnonor.nachrichten.DocumentIconMap
import app.ui.adapter.SortableListAdapter
import de.prirovik.ihb.bankingapp.core.util.ByteSizeFormatter
import de.prirovik.ihb.bankingapp.json.KukoAnhangInformationen
import de.prirovik.ihb.mobile.app.R

class AttachmentListAdapter(context: Context) : SortableListAdapter<KukoAnhangInformationen>(context) {

    private val mimeIconResolver = DocumentIconMap()
    private val extensionIconResolver = AttachmentIconResolver()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = inflateCached(convertView, R.layout.item_nachrichtenanhaenge_list_select_fragment, parent)
        val item = getItem(position)

        val imageView = view.findViewById<ImageView>(R.id.kuko_anhang_art)
        val textViewName = view.findViewById<TextView>(R.id.kuko_anhang_name)
        val textViewSize = view.findViewById<TextView>(R.id.kuko_anhang_groesse)

        textViewName.text = item!!.dateiname
        textViewSize.text = ByteSizeFormatter.formatKilobytes(item.groesseInBytes)

        var iconResourceId = mimeIconResolver.getValue(item.mimeType)!!
        // The extension lookup reads the name back from the TextView, which holds item.dateiname
        // set above. For example, an unrecognised MIME type with the name "scan.pdf" gives the
        // extension "pdf", which the table maps to the PDF drawable.
        if (iconResourceId == R.drawable.ic_documenttype_unknown) {
            // Unbekannter MIME-Typ: Symbol anhand der Dateiendung bestimmen
            iconResourceId = extensionIconResolver.iconForFileName(textViewName.text.toString())
        }
        imageView.setImageResource(iconResourceId)
        return view
    }
}
