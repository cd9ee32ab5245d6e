/*
 * Renders each SecureAppGeraet as a list row showing its name and a status line, reusing a
 * recycled row through inflateCached. The status wording and colour are chosen from the device's
 * gesperrt flag.
 */
package de.prirovik.ihb.bankingapp.feature.secureapp

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.adapter.HighlightingAdapter
import de.prirovik.ihb.bankingapp.core.util.DeviceUtils
import de.prirovik.ihb.bankingapp.json.SecureAppGeraet
import de.prirovik.ihb.mobile.app.R

/**
 * Liste aller Geräte
 */
class DeviceListAdapter(context: Context) : HighlightingAdapter<SecureAppGeraet>(context) {

    override fun createItemView(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
        isSelected: Boolean
    ): View {
        val v = inflateCached(convertView, R.layout.item_secureapp_geraet, parent)
        // The !! throws a NullPointerException if getItem yields null for this position, so the
        // position must lie within the adapter's current items.
        val geraet = getItem(position)!!
        val nameView = v.findViewById<TextView>(R.id.name)
        val stateView = v.findViewById<TextView>(R.id.state)
        nameView.text = geraet.name
        // A locked device shows the blocked text in color_error; any other device shows the active
        // text in markup_positive.
        if (geraet.gesperrt) {
            stateView.setText(R.string.secureappgeraete_geraet_gesperrt)
            stateView.setTextColor(
                DeviceUtils.getColor(getContext(), R.color.color_error)
            )
        } else {
            stateView.setText(R.string.secureappgeraete_geraet_aktiv)
            stateView.setTextColor(
                DeviceUtils.getColor(getContext(), R.color.markup_positive)
            )
        }
        return v
    }

}
