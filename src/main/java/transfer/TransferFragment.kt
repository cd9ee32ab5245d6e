/*
 * Inflates the transfer screen, gives its sub-bindings to the recipient form base, and wires a
 * date picker and a validated label for the execution date. The presenter is built in the
 * constructor from feature services and the user cache. initActions and initPresenters read the
 * lateinit ausfuehrungsdatumBinding, so they must run after onCreateView has assigned it. A picked
 * date flows into the model field that the controller's date validation was built on.
 */
package transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.AusfuehrungsdatumBinding
import app.binding.TransferFragmentBinding
import app.confirmation.TransferRows
import app.date.CalendarDate
import datetime.GermanTime
import app.di.FeatureServices
import app.events.Notification2
import app.form.AlphanumericTextWatcher
import app.form.DatePickerField
import app.transfer.OrderType
import app.transfer.RecipientFormBase
import app.ui.binding.ValidatedTextPresenter
import app.validation5.ExecutionDateValidator
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.mobile.app.R
import java.util.Calendar

/**
 * Constructing the fragment throws if App.settings has no user cache, because of the non-null
 * assertion on getUserCache().
 */
abstract class TransferFragment(

) : RecipientFormBase(TransferPresenter(
        TransferRows(),
        FeatureServices.zahlungsverkehrauskunftService(),
        FeatureServices.transaktionueberwachungService(),
        FeatureServices.torsafenService(),
        App.settings.getUserCache()!!.userSettings
    )
) {

    protected lateinit var binding: TransferFragmentBinding
    protected lateinit var ausfuehrungsdatumBinding: AusfuehrungsdatumBinding
    protected lateinit var ausfuehrungsdatumDialog: DatePickerField

    override val model: TransferModel
        get() = super.model as TransferModel

    override val baseController: TransferPresenter
        get() = super.baseController as TransferPresenter


    /**
     * Returns a picker range from now to twelve months ahead, the same span the controller
     * validates.
     */
    private fun createDateRange(): DatePickerField.DateRange {
        val minDate = GermanTime.currentCalendar()
        val maxDate = GermanTime.currentCalendar()

        // The two currentCalendar calls can differ by a few milliseconds, so max first copies
        // min's instant. Calendar.add then keeps the day of month, for example day 15 maps to day
        // 15 twelve months later.
        maxDate.timeInMillis = minDate.timeInMillis
        maxDate.add(Calendar.MONTH, 12)

        return DatePickerField.DateRange(minDate, maxDate)
    }

    override fun initActions() {
        super.initActions()

        ausfuehrungsdatumDialog = DatePickerField(
            context, ausfuehrungsdatumBinding.ausfuehrungsdatum,
            createDateRange()
        )
        // The picked date, or null if cleared, is written to the field that the controller's date
        // validation observes.
        ausfuehrungsdatumDialog.onChangedListener = object : DatePickerField.DateChangedListener {
            override fun onDateChanged(ausfuehrungsdatum: CalendarDate?) {
                model.ausfuehrungsdatumTransformed.set(ausfuehrungsdatum)
            }
        }
    }

    override fun initPresenters() {
        super.initPresenters()

        // Messages in kontoInfo appear on the date field's floating label, checked by
        // ExecutionDateValidator.
        addFragmentCallback(
            ValidatedTextPresenter(
                ausfuehrungsdatumBinding.ausfuehrungsdatum.floatingLabel,
                model.kontoInfo,
                ExecutionDateValidator()
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TransferFragmentBinding.inflate(inflater, container, false)

        // The base form's binding fields are assigned here from the inflated layout, before any
        // base init step reads them.
        kontoBinding = binding.account
        empfaengerBinding = binding.empfaengerAuftrag

        empfaengerBinding.ibanEdit.addTextChangedListener(AlphanumericTextWatcher())

        betragBinding = binding.betragAuftrag
        verwendungszweckBinding = binding.verwendungszweckAuftrag

        ausfuehrungsdatumBinding = binding.ausfuehrungsdatumAuftrag

        buttonBinding = binding.buttonAuftrag

        return binding.root
    }

    /**
     * This throws if the fragment has no navigatorActivity when the navigator is created.
     */
    protected override fun createTransaktion(): app.transfer.TransferNavigator {
        return TransferFragment.TransferNavigator(navigatorActivity!!)
    }

    override fun getDisplayTitle(): String {
        return getString(R.string.torsafen_title)
    }

    /**
     * Runs the base success handling first, then posts the transfer notification for every order
     * type: Add, Update or Delete.
     */
    open class TransferNavigator(navigatorActivity: NavigatorActivity) :
        app.transfer.TransferNavigator(navigatorActivity) {
        override fun onSuccessAuftrag(auftragType: OrderType) {
            super.onSuccessAuftrag(auftragType)

            App.NOTIFICATION.post(Notification2.transfer)
        }
    }

}
