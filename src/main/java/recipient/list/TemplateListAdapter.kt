/*
 * Builds each list row by reusing or inflating the row layout through `inflateCached`, then
 * filling it from the Empfaenger at that position. Name, formatted IBAN and institut are shown as
 * text. Two icons are toggled. The check mark follows the adapter's selection state, which
 * `TemplateActionMode` changes on taps.
 */
package recipient.list

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ui.adapter.HighlightingAdapter
import de.prirovik.ihb.bankingapp.json.Empfaenger
import de.prirovik.ihb.mobile.app.R

class TemplateListAdapter(context: Context) : HighlightingAdapter<Empfaenger>(context) {
    override fun createItemView(position: Int, convertView: View?, parent: ViewGroup, selected: Boolean): View =
        inflateCached(
            convertView,
            R.layout.item_empfaenger_item,
            parent
        ).apply {
            val empfaenger = items[position] as Empfaenger

            val nameView = findViewById<TextView>(R.id.name)
            val ibanView = findViewById<TextView>(R.id.iban)
            val institutView = findViewById<TextView>(R.id.institut)
            val trustedView = findViewById<ImageView>(R.id.vertrauenswuerdig)
            val checkedView = findViewById<ImageView>(R.id.vorlage_item_checked)

            nameView.text = empfaenger.name
            ibanView.text = empfaenger.iban.formatted
            institutView.text = empfaenger.institut
            // GONE rather than INVISIBLE removes the icon's space when the flag is false.
            trustedView.visibility = (if (empfaenger.vertrauenswuerdig) View.VISIBLE else View.GONE)
            // The check is looked up by the item's index in the adapter, so it updates once the
            // selection changes and the row is redrawn.
            checkedView.visibility = (if (isSelected(indexOf(empfaenger))) View.VISIBLE else View.GONE)
        }
}
