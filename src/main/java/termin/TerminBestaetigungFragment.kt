/*
 * Shows the chosen appointment for a last check and books it when the process's next button is
 * pressed. onCreate reads the TerminNavigation passed on from the earlier step, and initPresets
 * copies its slot, branch, topic and advisor into the detail views. A confirm click hands the same
 * navigation values to TerminBooker, whose callbacks fill booking.presenter. initPresenters
 * watches that holder and, once TerminDetails arrive, posts the appointment notification, opens
 * the success screen and finishes the host activity. The lateinit navigation must be set before
 * initPresets or a submit reads it.
 */
package termin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.AnalyticsTracker
import app.binding.TerminBestaetigungBinding
import app.di.FeatureServices
import app.events.Notification2
import app.presentation.ObservableRequestPresenter
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.core.databinding.fragment.BindingFragment
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.prozess.ProzessNavigator
import de.prirovik.ihb.bankingapp.feature.termin.vereinbarung.success.TerminSuccessNavigation
import de.prirovik.ihb.bankingapp.json.BeraterKompakt
import de.prirovik.ihb.bankingapp.json.Beratungsthema
import de.prirovik.ihb.bankingapp.json.Filiale
import de.prirovik.ihb.bankingapp.json.FreierTermin
import de.prirovik.ihb.bankingapp.json.TerminDetails
import de.prirovik.ihb.mobile.app.R
import datetime.GermanFormatter
import app.region.SettingsAction.Event

class TerminBestaetigungFragment : BindingFragment() {

    /**
     * Reading this before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var navigation: TerminNavigation
    private lateinit var binding: TerminBestaetigungBinding

    /**
     * This one holder is shared: TerminBooker writes the booking result into it and the presenter
     * from initPresenters observes it.
     */
    private val booking = TerminBuchungHolder()
    private val bookingService = TerminBooker(booking, FeatureServices.terminService())

    /**
     * Without an advisor the container becomes INVISIBLE rather than GONE, so it still keeps its
     * space in the layout.
     */
    private fun showBerater(berater: BeraterKompakt?) {
        if (berater != null) {
            binding.termindetails.beraterContainer.visibility = View.VISIBLE
            binding.termindetails.berater.text = berater.kompletterName
        } else {
            binding.termindetails.beraterContainer.visibility = View.INVISIBLE
        }
    }

    private fun showFiliale(filiale: Filiale) {
        val adressZeile = filiale.adresse

        binding.termindetails.filialeName.text = filiale.name
        // The result has the form "<street and number> - <postcode> <town>".
        binding.termindetails.filialeAdresse.text = String.format("%s - %s %s",
            adressZeile.strasseMitHausnummer,
            adressZeile.postleitzahl,
            adressZeile.ort)
    }

    private fun showTermin(termin: FreierTermin) {
        val formatter = GermanFormatter()
        // The icon is given only the calendar date of the start; the time is shown by the next two
        // lines.
        binding.termindetails.terminIcon.date = termin.start.toLocalDate()
        binding.termindetails.terminTag.text = formatter.formatFullDateTime(termin.start)
        // The string resource is appended to the format pattern, so the text is the start time, "
        // - ", the end time, a space and then that resource's text.
        binding.termindetails.terminUhrzeit.text = String.format("%s - %s " + getString(R.string.kontakt_terminvereinbarung_success_uhr),
            formatter.formatTime(termin.start),
            formatter.formatTime(termin.ende))
    }

    private fun submitBooking() {
        AnalyticsTracker.trackEvent(Event.Appointment.Sent)
        // The advisor, message, phone, email and extra financing data go through unchanged and may
        // each be null.
        bookingService.bookTermin(navigation.termin,
            navigation.berater,
            navigation.nachricht,
            navigation.telefonnummer,
            navigation.email,
            navigation.zusatzdaten)
    }

    private fun showThema(thema: Beratungsthema) {
        binding.termindetails.thema.text = thema.bezeichnung
    }

    override fun initPresets() {
        showTermin(navigation.termin)
        showFiliale(navigation.filiale)
        showThema(navigation.thema)
        showBerater(navigation.berater)
    }

    /**
     * The navigation is read here, before the presets and actions use it.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigation = TerminNavigation.retrieve(this)
    }

    override fun initViews() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TerminBestaetigungBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun onConfirmClicked(button: View) {
        submitBooking()
    }

    override fun initActions() {
        val context = getContext()
        // The lambda forwards the clicked View to onConfirmClicked.
        ProzessNavigator.enableNextButton(context, R.string.kontakt_terminvereinbarung_bestaetigung_button) { b:View ->
            onConfirmClicked(
                b
            )
        }
    }

    override fun initPresenters() {
        val context = getContext()
        // booking.presenter is the holder that TerminBooker's callback chain fills, so the result
        // arrives here only after both the booking and the details request.
        addFragmentCallback(object : ObservableRequestPresenter<TerminDetails>(context, booking.presenter, R.string.progress_kontakt_terminvereinbarung_buchen) {
            override fun onResult(result: TerminDetails) {
                App.NOTIFICATION.post(Notification2.appointment)
                // The qualified this is needed because inside this anonymous object a plain this
                // would be the presenter.
                Navigator.startNavigation(this@TerminBestaetigungFragment.getContext(), TerminSuccessNavigation(result))
                // The safe call skips finishing when there is no host activity.
                this@TerminBestaetigungFragment.hostActivity?.finish()
            }
        })
    }
}
