/*
 * Draws the grouped appointment list. getView looks at each row's AppointmentListItem and picks
 * one of two layouts: a date header or an appointment row. Each helper gets its view from
 * inflateCached, passing in the recycled view, and then fills in the text. All dates and times are
 * formatted with the shared GermanFormatter.
 */
package appointment.overview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.selection.SelectFragment.Item
import app.ui.adapter.SortableListAdapter
import datetime.GermanFormatter
import de.prirovik.ihb.bankingapp.json.Termin
import de.prirovik.ihb.mobile.app.R
import java.time.LocalDate

internal class AppointmentListAdapter(
    context: Context,
    items: List<Item<AppointmentListItem>>,
) : SortableListAdapter<Item<AppointmentListItem>>(context, items.toMutableList()) {

    companion object {
        /**
         * Kept in the companion, so every adapter instance uses this one formatter.
         */
        private val formatter = GermanFormatter()
    }

    private fun getDateView(view: View?, group: ViewGroup, date: LocalDate): View {
        val resView = inflateCached(view, R.layout.item_umsaetze_date, group)
        val textView = resView.findViewById(androidx.loader.R.id.text) as TextView
        textView.text = formatter.formatFullDate(date)
        return resView
    }

    private fun getAppointmentView(view: View?, group: ViewGroup, termin: Termin): View {
        val resView = inflateCached(view, R.layout.item_terminuebersicht_list_select_fragment, group)

        val thema = resView.findViewById<TextView>(R.id.terminuebersicht_list_thema)
        val adresse = resView.findViewById<TextView>(R.id.terminuebersicht_list_adresse)
        val von = resView.findViewById<TextView>(R.id.terminuebersicht_list_von)
        val bis = resView.findViewById<TextView>(R.id.terminuebersicht_list_bis)

        thema.text = termin.beratungsthemaBezeichnung
        // Puts a multi-line address on one line, so "Street 1\nTown" is shown as "Street 1, Town".
        adresse.text = termin.ort.kompletteAdresse.replace("\n", ", ")
        von.text = formatter.formatTime(termin.start)
        // Start and end are formatted as times only; the day comes from the date header row above.
        bis.text = formatter.formatTime(termin.ende)

        return resView
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        val value = item!!.value

        // This when has no else branch, so it only compiles because these two cases cover every
        // AppointmentListItem type.
        return when (value) {
            is AppointmentListItem.AppointmentItem -> getAppointmentView(convertView, parent, value.termin)
            is AppointmentListItem.DateItem -> getDateView(convertView, parent, value.date)
        }
    }
}
