/*
 * Adapts AuftragTextRenderer for an account details screen. It picks a layout for each item by
 * comparing the item's header with localized string resources. createSectionView puts a "general"
 * section header before the account type item. createEntryView sends five headers to their own
 * layouts: current balance, holder, created bank cards, authorized persons and card payments
 * abroad. Any other header falls back to the plain key/value row. The comparison uses exact
 * equality with text resolved from the stored context, so the special layouts apply only when
 * incoming headers match that context's locale strings exactly.
 */
package de.prirovik.ihb.bankingapp.feature.transaktion.freigabe

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.confirmation.HeaderText
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.util.MessageHelper
import de.prirovik.ihb.bankingapp.core.view.SectionHeaderView
import de.prirovik.ihb.bankingapp.feature.kontakt.kontaktdaten.MeineDatenNavigation
import de.prirovik.ihb.mobile.app.R

class KontoDetailsRenderer(private val context: Context) : AuftragTextRenderer() {
    private fun createSectionHeader(context: Context, text: String): View {
        // The header is built in code rather than inflated, so it has no layout params from the
        // container and gets the container's default ones when added.
        val header = SectionHeaderView(context)
        header.text = text
        return header
    }

    private fun createSaldoView(
        auftragMapEntry: HeaderText,
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): View {
        // Not attached here because renderAuftragMap adds the returned view, and adding a view
        // that already has a parent would fail.
        val saldoInfo =
            layoutInflater.inflate(R.layout.item_key_value_kontodetails_saldo, parent, false)
        val key = saldoInfo.findViewById<TextView>(R.id.key)
        val value = saldoInfo.findViewById<TextView>(R.id.value)
        val imageView = saldoInfo.findViewById<ImageView>(R.id.ic_info)
        key.text = auftragMapEntry.header
        value.text = auftragMapEntry.text
        // The info icon is made visible explicitly, and tapping it opens a dialog that explains
        // the balance, built from the stored context.
        imageView.visibility = View.VISIBLE
        imageView.setOnClickListener {
            MessageHelper.showMessageDialog(
                context,
                context.getString(R.string.kontodetails_saldo_title),
                context.getString(R.string.kontodetails_saldo_message)
            )
        }
        return saldoInfo
    }

    private fun createSectionHeaderValueView(
        auftragMapEntry: HeaderText,
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        sectionHeaderText: String
    ): View {
        // The item's own header is not shown here; the fixed section title takes the place of the
        // key, and only the item's text appears as the value.
        val saldoInfo = layoutInflater.inflate(R.layout.item_sectionheader_value, parent, false)
        val sectionHeader = saldoInfo.findViewById<TextView>(R.id.section_header)
        val value = saldoInfo.findViewById<TextView>(R.id.value)
        sectionHeader.text = sectionHeaderText
        value.text = auftragMapEntry.text
        return saldoInfo
    }

    private fun createSectionHeaderValueButtonView(
        auftragMapEntry: HeaderText,
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        sectionHeaderText: String,
        buttonText: String,
        onClickListener: View.OnClickListener
    ): View {
        // Same as the section header/value row, plus a button whose label and click listener come
        // from the caller.
        val saldoInfo = layoutInflater.inflate(R.layout.item_sectionheader_value_button, parent, false)
        val sectionHeader = saldoInfo.findViewById<TextView>(R.id.section_header)
        val value = saldoInfo.findViewById<TextView>(R.id.value)
        val button = saldoInfo.findViewById<Button>(R.id.button)
        sectionHeader.text = sectionHeaderText
        value.text = auftragMapEntry.text
        button.text=buttonText
        button.setOnClickListener(onClickListener)
        return saldoInfo
    }

    override fun createSectionView(
        auftragMapEntry: HeaderText,
        layoutInflater: LayoutInflater,
        auftragtextContainer: ViewGroup
    ): View? {
        // Only the account type item gets a header: when its header equals kontodetails_kontoart,
        // a "general" SectionHeaderView goes above it. Every other item gets null from the base
        // hook, so no header is added.
        return if (auftragMapEntry.header == context.getString(R.string.kontodetails_kontoart)) {
            createSectionHeader(
                context,
                context.getString(R.string.kontodetails_header_allgemein)
            )
        } else super.createSectionView(auftragMapEntry, layoutInflater, auftragtextContainer)
    }

    public override fun createEntryView(
        auftragMapEntry: HeaderText,
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): View {
        // The branches are checked in order and the first matching header wins; each check
        // resolves its string resource again for every item.
        return if (auftragMapEntry.header == context.getString(R.string.kontodetails_aktuellersaldo)) {
            this.createSaldoView(auftragMapEntry, layoutInflater, parent)
        } else if (auftragMapEntry.header == context.getString(R.string.kontodetails_inhaber)) {
            // The holder row gets a button labelled with the "my data" title, which starts
            // MeineDatenNavigation; the lambda ignores the clicked view.
            createSectionHeaderValueButtonView(
                auftragMapEntry,
                layoutInflater,
                parent,
                context.getString(R.string.kontodetails_header_kontoinhaber),
                context.getString(R.string.kontakt_meinedaten_title),
                { v: View? -> Navigator.startNavigation(context, MeineDatenNavigation()) })
        } else if (auftragMapEntry.header == context.getString(R.string.kontodetails_erstelltebankcards)) {
            createSectionHeaderValueView(
                auftragMapEntry,
                layoutInflater,
                parent,
                context.getString(R.string.kontodetails_header_erstellte_bankcards)
            )
        } else if (auftragMapEntry.header == context.getString(R.string.kontodetails_kontobevollmaechtigte)) {
            createSectionHeaderValueView(
                auftragMapEntry,
                layoutInflater,
                parent,
                context.getString(R.string.kontodetails_header_konto_bevollmaechtigte)
            )
        } else if (auftragMapEntry.header == context.getString(R.string.kontodetails_kartenzahlungimausland_title)) {
            // The card payments abroad item opens the "further information" section and shows only
            // its text under that title.
            createSectionHeaderValueView(
                auftragMapEntry,
                layoutInflater,
                parent,
                context.getString(R.string.kontodetails_header_weitere_informationen)
            )
        } else {
            // Any header without a special case falls back to the base row that shows key and
            // value.
            super.createEntryView(auftragMapEntry, layoutInflater, parent)
        }
    }
}
