/*
 * Confirmation screen shown after an appointment is booked. onCreate fetches the navigation object
 * that carries the TerminDetails, and the other methods read the appointment through it. initViews
 * fills an HTML subtitle, passes the appointment to the calendar button and shows the documents
 * list if there is one. The calendar button and the back button each log an analytics event; the
 * calendar button then hands off to CalendarEventCreator, while the back button closes the host
 * activity.
 */
package app.termin.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.AnalyticsTracker
import app.binding.TerminSuccessBinding
import datetime.GermanFormatter
import de.prirovik.ihb.bankingapp.core.databinding.fragment.BindingFragment
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.util.HtmlFormatter
import de.prirovik.ihb.bankingapp.feature.termin.vereinbarung.success.TerminSuccessNavigation
import de.prirovik.ihb.mobile.app.R
import app.region.SettingsAction

class TerminSuccessFragment : BindingFragment() {

    private lateinit var binding : TerminSuccessBinding
    private lateinit var navigation : TerminSuccessNavigation


    /**
     * Re-read from navigation on each access, so it is usable only after onCreate has run.
     */
    private val termin
        get() = navigation.termin


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        navigation = Navigator.retrieveNavigation(this, TerminSuccessNavigation::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TerminSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initPresenters() {
    }

    override fun initViews() {
        binding.description.text = buildSubtitle()
        binding.terminButton.termin = termin
        showUnterlagen()
    }

    override fun initActions() {
        binding.terminButton.setOnClickListener {
            AnalyticsTracker.trackEvent(SettingsAction.Event.Appointment.AddToCalendar)
            // A new creator is made per click; it opens the calendar app or shows an alert if none
            // is present.
            CalendarEventCreator().addToCalendar(context, termin)
        }

        binding.buttonZurueck.setOnClickListener {
            AnalyticsTracker.trackEvent(SettingsAction.Event.Appointment.Cancel)
            hostActivity?.finish()
        }
    }

    override fun getDisplayTitle() : String {
        return getString(R.string.kontakt_terminvereinbarung_title)
    }


    /**
     * The adviser's salutation and surname, the place, the topic, the date and the time range fill
     * the resource's five placeholders.
     */
    private fun buildSubtitle() : CharSequence {
        val berater = termin.beraterDetails
        val anrede = berater.anrede + " " + berater.nachname
        val ort = termin.ort
        // Falls back to the full address when the location has no branch.
        val filiale = ort.filiale?.name ?: ort.kompletteAdresse
        val start = dateFormatter.formatDate(termin.start)
        // Start and end are formatted as times and joined, e.g. "10:00 - 11:00".
        val time = dateFormatter.formatTime(termin.start) + " - " + dateFormatter.formatTime(termin.ende)

        val subtitle = getString(R.string.kontakt_terminvereinbarung_success_description, anrede, filiale, termin.beratungsthemaBezeichnung, start, time)

        // The resource text is treated as HTML with line breaks, so markup in it is rendered.
        return HtmlFormatter.toHtmlWithLineBreaks(subtitle)
    }

    private fun showUnterlagen() {
        val unterlagen = termin.mitzubringendeUnterlagen

        // With no documents, the section keeps its layout default visibility.
        if (unterlagen.isNotEmpty()) {
            binding.unterlagenList.text = unterlagenFormatter.format(unterlagen)
            binding.unterlagen.visibility = View.VISIBLE
        }
    }


    companion object {
        private val dateFormatter = GermanFormatter()
        private val unterlagenFormatter = UnterlagenFormatter()
    }

}
