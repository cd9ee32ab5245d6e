/*
 * Builds the input screen for a recurring order: the base form supplies the account, recipient,
 * amount and purpose sections, and this fragment adds the execution section with period, first
 * execution date, last execution date and an unlimited switch. The pickers write their choices
 * into the shared ZendetixViewModel, which the presenter reads when the order is submitted.
 * LastExecutionUpdater keeps the last-date picker in step with the chosen period and first date,
 * and the unlimited switch enables or disables that picker. The bindings are set in onCreateView
 * and the last-date picker in initViews, so both must exist before initActions runs.
 */
package app.execution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.ObservableBoolean
import animation.ExpandCollapseHelper
import app.binding.AusfuehrungBinding
import app.binding.FragmentZendetixBinding
import app.binding3.CompoundButtonBinding
import app.confirmation.TransferRows
import app.date.BaseDate
import app.date.CalendarDate
import app.di.FeatureServices
import app.events.Notification2
import app.form.AlphanumericTextWatcher
import app.form.DatePickerField
import app.picker.DateInputField
import app.picker.MonthYearPicker
import app.picker.PeriodSelectorField
import app.transfer.OrderType
import app.transfer.RecipientFormBase
import app.transfer.TransferNavigator
import app.ui.binding.ValidatedTextPresenter
import app.validation5.ExecutionDateValidator
import app.validation5.LastExecutionDateValidator
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.core.util.MessageHelper
import de.prirovik.ihb.bankingapp.json.Ausfuehrungsperiode
import de.prirovik.ihb.mobile.app.R

/**
 * The presenter is created inside the superclass constructor call, so the user cache must already
 * be loaded when the fragment is constructed; a null cache throws there.
 */
abstract class ZendetixFragment : RecipientFormBase(
        ZendetixPresenter(
                TransferRows(),
                FeatureServices.zahlungsverkehrauskunftService(),
                FeatureServices.transaktionueberwachungService(),
                FeatureServices.zendetixService(),
                App.settings.getUserCache()!!.userSettings
        )
) {

    /**
     * These lateinit fields are filled in stages: the two bindings in onCreateView, the last-date
     * picker and its updater in initViews, and the period and date fields in initActions; reading
     * one earlier throws.
     */
    protected lateinit var binding: FragmentZendetixBinding
    protected lateinit var ausfuehrungBinding: AusfuehrungBinding
    protected lateinit var ausfuehrungsperiodeDialog: PeriodSelectorField
    protected lateinit var ausfuehrungsdatumDialog: DateInputField
    protected lateinit var ausfuehrungsdatumLetztmalsDialog: MonthYearPicker
    protected lateinit var ausfuehrungsdatumLetztmalsUpdater: LastExecutionUpdater

    /**
     * Uses ausfuehrungBinding and the last-date picker and updater directly, so it relies on
     * onCreateView and initViews having run first.
     */
    override fun initActions() {
        super.initActions()
        ausfuehrungsperiodeDialog = PeriodSelectorField(context, ausfuehrungBinding.ausfuehrungsperiode)
        // Each period change is stored in the model and also passed to the updater, which
        // re-applies it to the last-date picker together with the current first date.
        ausfuehrungsperiodeDialog.setChangeListener { ausfuehrungsPeriode ->
            model.ausfuehrungsperiodeTransformed.set(ausfuehrungsPeriode)
            ausfuehrungsdatumLetztmalsUpdater.setPeriod(ausfuehrungsPeriode)
        }
        ausfuehrungsdatumDialog = DateInputField(context, ausfuehrungBinding.ausfuehrungsdatumAuftrag.triggerView)
        // Unreadable input clears the field's date and shows a snackbar instead of keeping the bad
        // value.
        ausfuehrungsdatumDialog.setOnInvalidInput {
            ausfuehrungsdatumDialog.setDate(null)
            MessageHelper.showSnackbarForFragment(this, R.string.zendetix_ausfuehrungsdatum_invalid)
        }
        ausfuehrungsdatumDialog.onChangedListener = object : DatePickerField.DateChangedListener {
            // The first execution date goes to the model and also to the updater as its reference
            // date, so the last-date picker always sees the current first date.
            override fun onDateChanged(ausfuehrungsdatum: CalendarDate?) {
                model.ausfuehrungsdatumTransformed.set(ausfuehrungsdatum)
                ausfuehrungsdatumLetztmalsUpdater.setLastDate(ausfuehrungsdatum)
            }
        }
        ausfuehrungsdatumLetztmalsDialog.setListener(object : MonthYearPicker.SelectionListener {
            // The last execution date takes its day of month from the first execution date and its
            // month and year from this picker; for example, a first date on the 15th makes
            // getDateForDay receive 15. When no first date is set, the day falls back to 0.
            override fun onSelectionMade() {
                val currentExecutionField = ausfuehrungsdatumDialog.isoDate
                val dayOfMonth = currentExecutionField?.day ?: 0
                val lastExecutionDate = ausfuehrungsdatumLetztmalsDialog.getDateForDay(dayOfMonth)
                model.ausfuehrungsdatumLetztmalsTransformed.set(lastExecutionDate)
            }

            // Clearing the picker also clears the stored last date in the model.
            override fun onSelectionCleared() {
                model.ausfuehrungsdatumLetztmalsTransformed.set(null)
            }
        })
    }

    /**
     * Wires validation feedback for the three date and period fields, plus the unlimited switch,
     * into the fragment callbacks.
     */
    override fun initPresenters() {
        super.initPresenters()
        addFragmentCallback(
                ValidatedTextPresenter(
                        ausfuehrungBinding.ausfuehrungsperiode.floatingLabel,
                        model.ausfuehrungsperiodeFeedback
                )
        )
        addFragmentCallback(
                ValidatedTextPresenter(
                        ausfuehrungBinding.ausfuehrungsdatumAuftrag.triggerView.floatingLabel,
                        model.ausfuehrungsdatumFeedback,
                        ExecutionDateValidator()
                )
        )
        addFragmentCallback(
                ValidatedTextPresenter(
                        ausfuehrungBinding.ausfuehrungsdatumLetztmals.floatingLabel,
                        model.ausfuehrungsdatumLetztmalsFeedback,
                        LastExecutionDateValidator()
                )
        )
        // Keeps model.unbegrenzt in sync with the switch and also enables or disables the
        // last-date picker.
        addFragmentCallback(
                UnlimitedSwitchListener(
                        ausfuehrungBinding.ausfuehrungUnbegrenzt,
                        model.unbegrenzt
                )
        )
    }

    override fun initViews() {
        super.initViews()
        // Created here rather than in initActions because the period and date listeners call the
        // updater, which must already exist when they fire.
        ausfuehrungsdatumLetztmalsDialog = MonthYearPicker(context, ausfuehrungBinding.ausfuehrungsdatumLetztmals)
        ausfuehrungsdatumLetztmalsUpdater = LastExecutionUpdater(ausfuehrungsdatumLetztmalsDialog)
    }

    /**
     * Inflates one layout and hands its sub-bindings to the base class fields, so the shared form
     * sections operate on views from this layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentZendetixBinding.inflate(inflater, container, false)
        kontoBinding = binding.kontoAuftrag
        empfaengerBinding = binding.empfaengerAuftrag
        // Only the IBAN field gets the alphanumeric watcher.
        empfaengerBinding.ibanEdit.addTextChangedListener(AlphanumericTextWatcher())
        betragBinding = binding.betragAuftrag
        verwendungszweckBinding = binding.verwendungszweckAuftrag
        ausfuehrungBinding = binding.ausfuehrungAuftrag
        buttonBinding = binding.buttonAuftrag
        return binding.root
    }

    override fun getDisplayTitle(): String {
        return getString(R.string.zendetix_title)
    }

    override fun createTransaktion(): TransferNavigator {
        // Throws if the fragment has no navigator activity when the transaction is created.
        return AuftragNavigator(navigatorActivity!!)
    }

    override val baseController: ZendetixPresenter
        get() = super.baseController as ZendetixPresenter

    override val model: ZendetixViewModel
        get() = super.model as ZendetixViewModel

    /**
     * After the base success handling, posts a standing-order notification.
     */
    protected inner class AuftragNavigator(navigatorActivity: NavigatorActivity) : TransferNavigator(navigatorActivity) {
        override fun onSuccessAuftrag(auftragType: OrderType) {
            super.onSuccessAuftrag(auftragType)
            App.NOTIFICATION.post(Notification2.standingOrder)
        }
    }

    inner class UnlimitedSwitchListener(compat: SwitchCompat, ob: ObservableBoolean) : CompoundButtonBinding(compat, ob) {

        /**
         * A checked switch means unlimited, so the last-date picker is disabled and its label
         * collapsed; unchecking enables it and expands the label again.
         */
        override fun onCheckedUpdated(checked: Boolean) {
            super.onCheckedUpdated(checked)
            ausfuehrungsdatumLetztmalsUpdater.setEnabled(!checked)
        }
    }

    /**
     * Keeps the most recent period and first date, so a change to either one re-applies both
     * together to the last-date picker.
     */
    class LastExecutionUpdater(private val dialog: MonthYearPicker) {
        private val unlimitedState: ExpandCollapseHelper = ExpandCollapseHelper(dialog.getLabel())
        private var selectedPeriod: Ausfuehrungsperiode? = null
        private var selectedDate: BaseDate? = null

        fun setPeriod(period: Ausfuehrungsperiode?) {
            selectedPeriod = period
            refresh()
        }

        fun setLastDate(date: BaseDate?) {
            selectedDate = date
            refresh()
        }

        fun setEnabled(enabled: Boolean) {
            dialog.setEnabled(enabled)
            if (enabled) unlimitedState.expand() else unlimitedState.collapse()
        }

        /**
         * Always passes both stored values, either of which may still be null if it has not been
         * set yet.
         */
        private fun refresh() {
            dialog.applyPeriod(selectedPeriod, selectedDate)
        }
    }
}
