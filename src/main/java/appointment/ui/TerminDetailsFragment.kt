/*
 * Loads one appointment by the id from navigation and shows it, and lets the user add it to the
 * calendar or cancel it. onCreate reads the navigation. initActions wires the buttons and starts
 * loading through AppointmentActions, which works on the TerminViewModel whose holders the
 * presenters from initPresenters observe. Loaded details are bound by bindTermin and kept in the
 * view model for the calendar button. Cancelling runs in order: a question dialog, the
 * cancellation request, then a warning plus a change notification. Confirming the warning finishes
 * the activity.
 */
package appointment.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.binding.TerminDetailsScreenBinding
import datetime.GermanFormatter
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.core.databinding.fragment.BindingFragment
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.core.view.ServiceViewFlipper
import de.prirovik.ihb.bankingapp.feature.termin.details.TerminDetailsNavigation
import de.prirovik.ihb.bankingapp.json.NoContent
import de.prirovik.ihb.bankingapp.json.TerminDetails
import de.prirovik.ihb.mobile.app.R
import app.di.FeatureServices
import app.events.Notification2
import app.presentation.ObservableRequestPresenter
import app.presentation.ServiceViewFlipperPresenter
import app.result.ResultHolder
import app.termin.success.CalendarEventCreator
import app.termin.success.UnterlagenFormatter

/**
 * Diese Klasse zeigt die Details eines Termins an und erlaubt das Stornieren des Termins.
 */
class TerminDetailsFragment : BindingFragment() {

    /**
     * Shared with actions; its termin and noContent holders are observed by the presenters below.
     */
    private val viewModel = TerminViewModel()
    private val actions = AppointmentActions(viewModel, FeatureServices.terminService())
    private lateinit var navigation: TerminDetailsNavigation
    private lateinit var binding: TerminDetailsScreenBinding

    companion object {

        /**
         * Kept in the companion object, so every instance of the screen shares one formatter of
         * each kind.
         */
        private val dateFormatter = GermanFormatter()
        private val documentFormatter = UnterlagenFormatter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = TerminDetailsScreenBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before initActions, which reads the appointment id from navigation.
        navigation = Navigator.retrieveNavigation(this, TerminDetailsNavigation::class.java)
    }

    /**
     * Binds the loaded details once the view flipper presenter reports success.
     */
    private inner class DetailsCallback(activity: NavigatorActivity, viewFlipper: ServiceViewFlipper, results: ResultHolder<TerminDetails>)
        : ServiceViewFlipperPresenter<TerminDetails>(activity, viewFlipper, results) {

        override fun onLoaded(result: TerminDetails) {
            bindTermin(result)
        }
    }

    /**
     * Shown only after a successful cancellation; confirming it finishes the activity.
     */
    private fun showCancelWarning() {
        val title = R.string.kontakt_terminuebersicht_stornieren_warnung_title
        val message = R.string.kontakt_terminuebersicht_stornieren_warnung_description

        // Has only a positive button, so OK is the one button that leaves it.
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.generic_ok, this::closeAfterCancel)
                .show()
    }

    /**
     * Closing the activity leaves the details screen, since the shown appointment has been
     * cancelled.
     */
    private fun closeAfterCancel(dialogInterface: DialogInterface, which: Int) {
        // If navigatorActivity is null, the null-safe call lets only the dialog close.
        dialogInterface.dismiss()

        navigatorActivity?.finish()
    }

    /**
     * Asks for confirmation first; only the positive button sends the cancellation.
     */
    private fun showCancelQuestion() {
        val title = R.string.kontakt_terminuebersicht_stornieren_fragen_title
        val message = R.string.kontakt_terminuebersicht_stornieren_fragen_description

        val builder = AlertDialog.Builder(context)
        // The negative button only closes the dialog, and no request is sent.
        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.kontakt_terminuebersicht_delete_button, this::onConfirmCancel)
                .setNegativeButton(R.string.generic_cancel, this::dismissDialog)
                .show()
    }

    private fun onConfirmCancel(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()

        // No cancellation reason is sent from this screen; the request carries null.
        actions.cancelTermin(navigation.terminId, null)
    }

    private fun dismissDialog(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
    }


    private fun bindTermin(termin: TerminDetails) {
        // filiale is nullable and decides which address form is shown below.
        val filiale = termin.ort.filiale
        val berater = termin.beraterDetails

        // data used for calendar entry
        binding.terminButton.termin = termin

        // Shows the start in the full German date-time format; the end appears only in the time
        // range below.
        binding.termindetails.terminTag.text = dateFormatter.formatFullDateTime(termin.start)
        // Example output: "09:00 - 10:00 " followed by the localized clock suffix.
        binding.termindetails.terminUhrzeit.text = String.format("%s - %s " + getString(R.string.kontakt_terminvereinbarung_success_uhr), dateFormatter.formatTime(termin.start), dateFormatter.formatTime(termin.ende))

        // Without a branch the full address text of the location is shown; the branch name stays
        // as laid out.
        if (filiale == null) {
            binding.termindetails.filialeAdresse.setText(termin.ort.kompletteAdresse)
        } else {
            binding.termindetails.filialeName.text = filiale.name
            // Formats as street with number, a dash, then postal code and town.
            binding.termindetails.filialeAdresse.text = String.format("%s - %s %s", filiale.adresse.strasseMitHausnummer, filiale.adresse.postleitzahl, filiale.adresse.ort)
        }

        // The date icon gets only the calendar date of the start, without its time.
        binding.termindetails.terminIcon.date = termin.start.toLocalDate()

        // Joins salutation, first name and surname with single spaces, so three parts a, b, c
        // become "a b c".
        binding.termindetails.berater.text = String.format("%s %s %s", berater.anrede, berater.vorname, berater.nachname)
        // The adviser row becomes visible only once details are bound.
        binding.termindetails.beraterContainer.visibility = View.VISIBLE

        binding.termindetails.thema.text = termin.beratungsthemaBezeichnung


        // Runs last, so the documents section appears only for a successfully bound appointment.
        bindDocuments(termin)
    }

    /**
     * The documents section stays hidden when nothing needs to be brought along.
     */
    private fun bindDocuments(termin: TerminDetails) {
        val documents = termin.mitzubringendeUnterlagen
        // Only VISIBLE is ever set here; the hidden state comes from the layout.
        if (!documents.isEmpty()) {
            binding.unterlagenList.text = documentFormatter.format(documents)
            binding.unterlagen.visibility = View.VISIBLE
        }
    }

    /**
     * Loading starts here, so navigation from onCreate must already be set.
     */
    override fun initActions() {

        // Retry reloads with the same id from navigation, the same call as the initial load.
        binding.flipper.setOnRetryClickListener { onRetryClick() }

        binding.terminButton.setOnClickListener { openTerminShare(it) }

        // Only opens the confirmation question; nothing is sent on this click.
        binding.buttonDelete.setOnClickListener { onCancelClick() }

        // The initial load. Its result reaches DetailsCallback through viewModel.termin.
        actions.loadTerminDetails(navigation.terminId)
    }

    private fun onRetryClick() {
        actions.loadTerminDetails(navigation.terminId)
    }

    private fun onCancelClick() {
        showCancelQuestion()
    }

    /**
     * Publishes a change event after the warning is shown so other screens listing appointments
     * can refresh.
     */
    private fun onCancelRequested() {
        // Runs on every cancellation result: the warning is shown first, then the notification is
        // posted.
        showCancelWarning()

        // Posted on App.NOTIFICATION, the same bus that UnreadMessagesViewModel listens on for
        // reload events.
        App.NOTIFICATION.post(Notification2.appointment)
    }

    override fun getDisplayTitle(): String {
        return getString(R.string.kontakt_terminvereinbarung_success_terminbutton_title)
    }

    /**
     * Nothing to set up here, because all views are filled in bindTermin once details arrive.
     */
    override fun initViews() {
    }

    /**
     * Presenters observe the view model holders, so results from requests started in initActions
     * reach these callbacks.
     */
    override fun initPresenters() {
        // Passes the flipper and viewModel.termin, so loaded details reach bindTermin through
        // onLoaded.
        addFragmentCallback(DetailsCallback(navigatorActivity!!, binding.flipper, viewModel.termin))

        // Shows a loading progress while the cancellation request runs and calls onCancelRequested
        // once a result arrives.
        addFragmentCallback(object : ObservableRequestPresenter<NoContent>(navigatorActivity!!, viewModel.noContent, R.string.progress_loading) {
            // The NoContent body carries nothing; only its arrival matters.
            override fun onResult(result: NoContent) {
                onCancelRequested()
            }
        })
    }

    /**
     * The view model must already hold a loaded appointment; the button is only wired after
     * loading starts, and a missing result throws.
     */
    private fun openTerminShare(view: View) {
        val calendarEventCreator = CalendarEventCreator()
        // Reads the details from the view model, not from the button's termin property that
        // bindTermin also sets.
        calendarEventCreator.addToCalendar(context, viewModel.termin.get()!!)
    }

}
