/*
 * Opens the device calendar's insert screen, prefilled with an appointment from TerminDetails. The
 * entry is marked busy and carries the start and end as epoch milliseconds, a title, a description
 * and the location address. The description names the adviser and the topic, and it appends a
 * bulleted list of documents to bring when there are any. If no app can handle the insert intent,
 * an alert from resources is shown instead.
 */
package app.termin.success

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import de.prirovik.ihb.bankingapp.core.util.MessageHelper
import de.prirovik.ihb.bankingapp.json.TerminDetails
import de.prirovik.ihb.mobile.app.R
import java.time.LocalDateTime
import java.time.ZoneId

class CalendarEventCreator {

    fun addToCalendar(context: Context, termin: TerminDetails) {
        val intent = Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.EventsEntity.AVAILABILITY_BUSY)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, termin.start.toEpochMillis())
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, termin.ende.toEpochMillis())
                .putExtra(CalendarContract.Events.TITLE, context.getString(R.string.kontakt_terminvereinbarung_success_termin_title))
                .putExtra(CalendarContract.Events.DESCRIPTION, buildDescription(context, termin))
                .putExtra(CalendarContract.Events.EVENT_LOCATION, termin.ort.kompletteAdresse)

        // startActivity throws ActivityNotFoundException when no installed app handles
        // ACTION_INSERT for events.
        try {
            context.startActivity(intent)

        } catch (e: ActivityNotFoundException) {
            MessageHelper.showAlertDialogFromResources(context, R.string.kontakt_terminvereinbarung_success_nocalendar_title, R.string.kontakt_terminvereinbarung_success_nocalendar_description)
        }
    }

    private fun buildDescription(context: Context, termin: TerminDetails) : String {
        val berater = termin.beraterDetails.anrede + " " + termin.beraterDetails.nachname
        var description = context.getString(R.string.kontakt_terminvereinbarung_success_termin_description, berater, termin.beratungsthemaBezeichnung)

        // The documents section is added only when the list is non-empty, separated by a blank
        // line, e.g. "...\n\nLabel\n• A\n• B\n".
        if (termin.mitzubringendeUnterlagen.isNotEmpty()) {
            description += "\n\n" + context.getString(R.string.kontakt_terminvereinbarung_success_label_unterlagen) + "\n" + unterlagenFormatter.format(termin.mitzubringendeUnterlagen)
        }

        return description
    }

    /**
     * Interprets the local time in the device's default time zone. toEpochSecond drops fractions,
     * so the result is always a multiple of 1000, e.g. 10:00:00.500 gives the same value as
     * 10:00:00.
     */
    private fun LocalDateTime.toEpochMillis() : Long {
        return this.atZone(ZoneId.systemDefault()).toEpochSecond() * 1000
    }


    companion object {
        /**
         * One formatter is shared by all instances; its format method keeps no state between
         * calls.
         */
        private val unterlagenFormatter = UnterlagenFormatter()
    }

}
