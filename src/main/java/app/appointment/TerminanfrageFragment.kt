/*
 * Appointment request screen: the fragment wires the form views to one TerminanfrageModel, and
 * TerminanfrageViewModel validates that model and sends the request. The pickers write the chosen
 * date and times into the model's observable fields, and label binders read those fields back to
 * refresh the views. The model is therefore the state that the fragment, presenters and view model
 * all share. Text fields are tied to model validation fields through ValidatedTextPresenter, each
 * with its own message mapper. Submitting runs validation and the service call, and a request
 * presenter on sendState shows the result; on success it opens a dialog whose dismissal finishes
 * the activity.
 */
package app.appointment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.databinding.ObservableField
import app.analytics.AnalyticsTracker
import app.binding.TerminanfrageBinding
import app.binding2.ViewVisibilityBinding
import app.date.BaseDate
import app.date.CalendarDate
import app.di.FeatureServices
import app.form.DatePickerField
import app.presentation.ObservableRequestPresenter
import app.presenters.ObservablePresenter
import app.region.SettingsAction
import app.ui.binding.ValidatedTextPresenter
import app.validation3.EmailValidationMapper
import app.validation3.MessageValidationMapper
import app.validation3.PhoneNumberValidationMapper
import app.validation3.SubjectValidationMapper
import datetime.GermanFormatter
import de.prirovik.ihb.bankingapp.core.databinding.fragment.BindingFragment
import de.prirovik.ihb.bankingapp.core.util.MessageHelper
import de.prirovik.ihb.bankingapp.core.view.FloatingLabelTriggerView
import de.prirovik.ihb.bankingapp.json.NoContent
import de.prirovik.ihb.mobile.app.R
import java.time.LocalTime

class TerminanfrageFragment : BindingFragment() {

    private lateinit var binding: TerminanfrageBinding
    /**
     * Created once per fragment instance; the view model below registers its callbacks on this
     * same model, so both must share it.
     */
    private val model = TerminanfrageModel()
    /**
     * today is read when the fragment is constructed, so the view model's date (today plus one
     * day) stays fixed for the life of this fragment object.
     */
    private val viewModel =
        TerminanfrageViewModel(model, FeatureServices.kontaktService(), CalendarDate.today())

    override fun initViews() {
    }

    override fun getEventName() = SettingsAction.Destination.AppointmentRequest


    /**
     * The analytics event is recorded before validation, so it is logged even when submit returns
     * early on invalid input.
     */
    private fun onSubmitClick(view: View) {
        AnalyticsTracker.trackEvent(SettingsAction.Event.AppointmentRequest.Send)
        viewModel.submit()
    }


    override fun initActions() {

        binding.buttonSend.setOnClickListener(::onSubmitClick)

        val context = requireContext()
        // The picker starts from the view model's date, one day after today: opened on 10 March,
        // the initial range is built from 11 March.
        val datumPicker =
            DatumPicker(context, binding.datum, DatePickerField.DateRange(viewModel.date.calendar))
        val von = TimePickerField(requireContext(), binding.von)
        val bis = TimePickerField(requireContext(), binding.bis)
        // Picker callbacks only write to model fields; the visible label text comes from the
        // binders observing those fields, not from here.
        datumPicker.onChangedListener = object : DatePickerField.DateChangedListener {
            override fun onDateChanged(ausfuehrungsdatum: CalendarDate?) {
                model.datumValue.set(ausfuehrungsdatum)
            }
        }

        // Setting vonTime or bisTime also triggers the view model's time-range check, which has
        // callbacks registered on both fields.
        von.setOnChangedListener(object : TimePickerField.OnTimeChangedListener {
            override fun onTimeChanged(time: LocalTime) {
                model.vonTime.set(time)
            }
        })

        bis.setOnChangedListener(object : TimePickerField.OnTimeChangedListener {
            override fun onTimeChanged(time: LocalTime) {
                model.bisTime.set(time)
            }
        })

        // Each erase icon sets its field to null, and the matching label binder then shows the
        // template_beliebig string in place of a value.
        binding.datum.eraseIcon.setOnClickListener(::onDateErase)
        binding.von.eraseIcon.setOnClickListener(::onVonErase)
        binding.bis.eraseIcon.setOnClickListener(::onBisErase)
    }

    override fun initPresenters() {

        // Each ValidatedTextPresenter links a view to one model validation field and uses its
        // mapper to turn error codes into messages; the view model checks these same fields on
        // submit.
        addFragmentCallback(ValidatedTextPresenter(binding.thema, model.thema, SubjectValidationMapper()))
        addFragmentCallback(ValidatedTextPresenter(binding.email, model.email, EmailValidationMapper()))
        addFragmentCallback(
            ValidatedTextPresenter(
                binding.telefonnummer,
                model.telefonnummer,
                PhoneNumberValidationMapper()
            )
        )
        addFragmentCallback(
            ValidatedTextPresenter(binding.nachricht, model.nachricht, MessageValidationMapper())
        )

        // von and bis use the date-range mapper because the view model's TimeRangeValidator is
        // built on model.von and model.bis.
        addFragmentCallback(
            ValidatedTextPresenter(
                binding.von.floatingLabel,
                model.von,
                TerminanfrageDateRangeValidator()
            )
        )

        addFragmentCallback(
            ValidatedTextPresenter(
                binding.bis.floatingLabel,
                model.bis,
                TerminanfrageDateRangeValidator()
            )
        )

        // Errors for the date come from ObservableDateValidation in the view model, which is given
        // model.datum as its string field.
        addFragmentCallback(
            ValidatedTextPresenter(
                binding.datum.floatingLabel,
                model.datum,
                DatumValidator()
            )
        )

        // These binders rewrite the label text on every change of datumValue, vonTime or bisTime;
        // a null value shows the template string.
        addFragmentCallback(DatumLabelBinder(requireContext(), model.datumValue, binding.datum))
        addFragmentCallback(ZeitLabelBinder(requireContext(), model.vonTime, binding.von))
        addFragmentCallback(ZeitLabelBinder(requireContext(), model.bisTime, binding.bis))


        addFragmentCallback(ViewVisibilityBinding(model.datumValue, binding.datum))
        addFragmentCallback(ViewVisibilityBinding(model.vonTime, binding.von))
        addFragmentCallback(ViewVisibilityBinding(model.bisTime, binding.bis))



        // Follows sendState, the holder passed to the service on submit; only onResult is
        // overridden here, so success opens the dialog and every other state is left to the base
        // presenter.
        addFragmentCallback(object : ObservableRequestPresenter<NoContent>(
            requireContext(),
            model.sendState,
            R.string.kontakt_terminanfrage_dialog_progress
        ) {
            override fun onResult(result: NoContent) {
                // Dismissing this dialog finishes the whole activity through onDialogDismissed.
                showDialog(
                    R.string.kontakt_terminanfrage_dialog_title,
                    R.string.kontakt_terminanfrage_dialog_description,
                )
            }

        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the returned root is added by the fragment framework;
        // binding must be assigned here before initActions and initPresenters read it, or the
        // lateinit access throws.
        binding = TerminanfrageBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * After erasing, submit passes a null date in TerminanfrageInput unless validation rejects it
     * first.
     */
    private fun onDateErase(view: View) {
        model.datumValue.set(null)
    }

    private fun onVonErase(view: View) {
        model.vonTime.set(null)
    }


    private fun onBisErase(view: View) {
        model.bisTime.set(null)
    }


    /**
     * The dismiss listener is attached after the dialog is created, which still catches the later
     * dismissal by the user.
     */
    private fun showDialog(@StringRes titleRes: Int, @StringRes messageRes: Int) {

        val dialog = MessageHelper.showAlertDialogFromResources(
            requireContext(),
            titleRes,
            messageRes
        )
        dialog.setOnDismissListener(::onDialogDismissed)
    }

    /**
     * Finishes the hosting activity, not just this fragment, so the user leaves the whole request
     * flow.
     */
    private fun onDialogDismissed(di: DialogInterface) {
        requireActivity().finish()
    }

    override fun getDisplayTitle(): String {
        return getString(R.string.kontakt_terminanfrage_title)
    }

    /**
     * Shows the date formatted by formatGerman, or the template_beliebig string when no date is
     * set.
     */
    private class DatumLabelBinder(
        private val context: Context,
        observableField: ObservableField<CalendarDate?>,
        private val floatingLabelTriggerView: FloatingLabelTriggerView
    ) : ObservablePresenter<ObservableField<CalendarDate?>>(observableField) {
        override fun onUpdate(sender: ObservableField<CalendarDate?>) {
            val date: BaseDate? = sender.get()

            if (date == null) {
                floatingLabelTriggerView.setText(context.getString(R.string.kontakt_terminanfrage_template_beliebig))
            } else {
                floatingLabelTriggerView.setText(date.formatGerman())
            }
        }
    }

    /**
     * Same rule as DatumLabelBinder for times; a new GermanFormatter is created on each update.
     */
    private class ZeitLabelBinder(
        private val context: Context,
        observableField: ObservableField<LocalTime?>,
        private val floatingLabelTriggerView: FloatingLabelTriggerView
    ) : ObservablePresenter<ObservableField<LocalTime?>>(observableField) {
        override fun onUpdate(sender: ObservableField<LocalTime?>) {
            val time = sender.get()

            if (time == null) {
                floatingLabelTriggerView.setText(context.getString(R.string.kontakt_terminanfrage_template_beliebig))
            } else {

                floatingLabelTriggerView.setText(GermanFormatter().formatLocalTime(time))
            }
        }
    }
}
