/*
 * Renders a TextBlockList into a container as a column of key/value rows, and removes the old rows
 * first. For each item, renderAuftragMap calls two overridable hooks. createSectionView returns
 * null by default, so no header is added. createEntryView inflates item_key_value and shows the
 * item's header as the key and its text as the value. Subclasses override these hooks to insert
 * section headers or use other layouts for some items. When a section view exists, it is always
 * added directly before that item's entry view.
 */
package de.prirovik.ihb.bankingapp.feature.transaktion.freigabe

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.confirmation.HeaderText
import app.confirmation.TextBlockList
import de.prirovik.ihb.mobile.app.R

open class AuftragTextRenderer {
    fun renderAuftragMap(context: Context, auftragtextContainer: ViewGroup, auftragMap: TextBlockList) {
        // delete all views before creating new ones
        auftragtextContainer.removeAllViews()

        // specify layout inflater to create views and add them to container
        val layoutInflater = LayoutInflater.from(context)
        for (auftragMapEntry in auftragMap.items) {
            val sectionView =
                createSectionView(auftragMapEntry, layoutInflater, auftragtextContainer)
            val entryView = createEntryView(auftragMapEntry, layoutInflater, auftragtextContainer)
            if (sectionView != null) {
                auftragtextContainer.addView(sectionView)
            }
            auftragtextContainer.addView(entryView)
        }
    }

    protected open fun createSectionView(
        auftragMapEntry: HeaderText,
        layoutInflater: LayoutInflater,
        auftragtextContainer: ViewGroup
    ): View? {
        return null
    }

    protected open fun createEntryView(
        auftragMapEntry: HeaderText,
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): View {
        // Inflating with attachToRoot false gives the row the parent's layout params without
        // attaching it, so renderAuftragMap can add it itself.
        val entry =
            layoutInflater.inflate(R.layout.item_key_value, parent, false)
        (entry.findViewById<View>(R.id.key) as TextView).text = auftragMapEntry.header
        (entry.findViewById<View>(R.id.value) as TextView).text = auftragMapEntry.text
        return entry
    }
}
