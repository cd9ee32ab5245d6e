/*
 * Builds a transfer screen on top of TransferFragment and passes it an UmbuchungPresenter made
 * from service lookups and the cached user settings. onCreateView inflates the layout and hands
 * its sub-bindings to base-class properties. The overridden init hooks then change field filters,
 * disable the IBAN, BIC and institute inputs, and register presenters that react to the model's
 * lookupResult. A search presenter lets the user pick one Zielkonto, which is written to
 * model.zielkonto. Submitting tracks an analytics event and calls the presenter's submit, and a
 * successful order also posts a balance notification.
 */
package transfer2

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import app.binding.KennwortBinding
import app.binding.TransferBookingFragmentBinding
import app.analytics.AnalyticsTracker
import app.region.SettingsAction
import app.di.FeatureServices
import app.errors2.AppError
import app.presentation.ObservableFieldPresenter
import app.transfer.TransferFragment
import app.transfer.TransferNavigator
import app.transfer.OrderType
import app.events.Notification2
import app.ui.binding.FloatingLabelEditTextPresenter
import app.ui.dialog.EditTextFilters
import app.ui.validation.ValidatedFieldWithMapper
import app.validation5.TransferTargetAccountValidator
import app.form.UmlautInputFilter
import recipient.RecipientPresenter
import app.konto.display.AccountDisplay
import app.confirmation.TransferRows
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.core.util.MessageHelper
import de.prirovik.ihb.bankingapp.core.view.FloatingLabelView
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.umbuchung.UmbuchungNavigation
import de.prirovik.ihb.bankingapp.json.Konto
import de.prirovik.ihb.bankingapp.json.UmbuchungZielkonto
import de.prirovik.ihb.mobile.app.R

/**
 * The presenter is built in the constructor call, so App.settings.getUserCache() must be non-null
 * whenever the fragment is instantiated, or the !! throws.
 */
class UmbuchungFragment : TransferFragment(
    UmbuchungPresenter(
        TransferRows(),
        FeatureServices.zahlungsverkehrauskunftService(),
        FeatureServices.transaktionueberwachungService(),
        FeatureServices.umbuchungService(),
        App.settings.getUserCache()!!.userSettings
    )
) {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: TransferBookingFragmentBinding

    /**
     * Assigned in onCreateView and read by initKennwortCallbacks, so that hook depends on the view
     * already existing.
     */
    protected lateinit var kennwortBinding: KennwortBinding

    /**
     * Created in initActions before the lookupResult presenter that calls it is registered.
     */
    protected lateinit var empfaengerZielkonten: RecipientPresenter

    /**
     * Tracks the InternalTransfer Succeeded event, then calls UmbuchungPresenter.submit, which
     * builds and sends the order only when the binder is valid.
     */
    private fun loadAccounts() {
        AnalyticsTracker.trackEvent(SettingsAction.Event.InternalTransfer.Succeeded)
        baseController.submit()
    }

    /**
     * Runs the base success handling first, then posts Notification2.balance.
     */
    private class NavigatorAuftragCallback constructor(
        navigatorActivity: NavigatorActivity
    ) : TransferNavigator(navigatorActivity) {

        override fun onSuccessAuftrag(auftragType: OrderType) {
            super.onSuccessAuftrag(auftragType)
            App.NOTIFICATION.post(Notification2.balance)
        }
    }

    /**
     * Binds the Empfänger field to model.recipientValidation through a
     * TransferTargetAccountValidator and registers the binder as a fragment callback.
     */
    protected override fun addRecipientPresenters() {
        val empfaengerInput = empfaengerBinding.empfaenger
        val validationField = model.recipientValidation
        val validator = TransferTargetAccountValidator()
        val binder = ValidatedFieldWithMapper(empfaengerInput, validationField, validator)
        addFragmentCallback(binder)
    }

    private fun initKennwortCallbacks() {
        // The password field is bound to model.empfaenger, the plain string that buildInput in the
        // presenter later sends as the Empfänger.
        val eingabefelder =
            FloatingLabelEditTextPresenter(kennwortBinding.kennwort, model.empfaenger)
        addFragmentCallback(eingabefelder)

        // the kennwort field is hidden when no account is set and only shown for a Sparkonto
        val cardBinding = object :
            ObservableFieldPresenter<AccountDisplay>(model.lookupResult) {
            override fun onNoValue() {
                kennwortBinding.kennwort.visibility = View.GONE
            }

            override fun onValue(result: AccountDisplay) {
                // Reference comparison with Konto.Typ.SparKonto; any other type hides the field.
                kennwortBinding.kennwort.visibility =
                    if (result.konto.typ === Konto.Typ.SparKonto) View.VISIBLE else View.GONE
            }
        }
        addFragmentCallback(cardBinding)
    }

    /**
     * Removes filters from a field's current set until apply() is called, and each method returns
     * this so the calls can be chained.
     */
    private class FilterLengthFieldHelper constructor(fieldBinding: FloatingLabelView) :
        EditTextFilters(fieldBinding) {
        fun withoutLengthFilter(): FilterLengthFieldHelper {
            // The predicate is true for every filter except a LengthFilter.
            filter { filter -> filter !is InputFilter.LengthFilter }
            return this
        }

        fun withoutCustomFilter(): FilterLengthFieldHelper {
            filter { filter -> filter !is UmlautInputFilter }
            return this
        }
    }

    /**
     * Removes both the length limit and the UmlautInputFilter from the Empfänger field.
     */
    private fun initEmpfaengerValidation(fieldBinding: FloatingLabelView) {
        FilterLengthFieldHelper(fieldBinding)
            .withoutLengthFilter()
            .withoutCustomFilter()
            .apply()
    }


    /**
     * Replaces any existing length limit with one of 27 characters, then sets the hint from the
     * given string resource.
     */
    private fun initVerwendungszweckField(
        fieldBinding: FloatingLabelView,
        @StringRes hintResource: Int
    ) {
        FilterLengthFieldHelper(fieldBinding)
            .withoutLengthFilter()
            .addFilter(InputFilter.LengthFilter(27))
            .apply()

        fieldBinding.hint = getString(hintResource)
    }

    override fun initActions() {
        super.initActions()

        //////// EMPFAENGER INPUT
        // Search input to look up a single Zielkonto
        val empfaengerInput = empfaengerBinding.empfaengerEdit
        val zielkontoService = FeatureServices.umbuchungService()
        val searchCallback = object : RecipientPresenter.Callback {
            override fun onSelected(result: UmbuchungZielkonto) {
                // Setting the value fires ZielkontoSelectedCallback in the presenter, which copies
                // the recipient, IBAN, BIC and institute into the model.
                model.zielkonto.set(result)
                betragBinding.betrageuro.requestFocus()
            }

            override fun onError(error: AppError) {
                // show the error and close the screen
                MessageHelper
                    .showErrorDialogWithListener(context, error) { _, _ -> requireActivity().finish() }
                    .setCancelable(false)
            }

            override fun onSuccess() {
                // nothing to do
            }
        }

        // update the search query when the selected account changes
        empfaengerZielkonten =
            RecipientPresenter(context, empfaengerInput, zielkontoService, App.settings, searchCallback)
        // Keeps the search presenter in step with model.lookupResult: no result clears it, and a
        // result passes its IBAN to setIban.
        val queryCallback = object : ObservableFieldPresenter<AccountDisplay>(
            model.lookupResult
        ) {
            override fun onNoValue() {
                empfaengerZielkonten.clear()
            }

            override fun onValue(result: AccountDisplay) {
                empfaengerZielkonten.setIban(result.iban)
            }
        }
        addFragmentCallback(queryCallback)
    }

    override fun initPresenters() {
        super.initPresenters()
        initKennwortCallbacks()
    }

    override fun initPresets() {
        super.initPresets()
        // These three fields are filled from the selected Zielkonto by the presenter and cannot be
        // edited here.
        empfaengerBinding.iban.isEnabled = false
        empfaengerBinding.bic.isEnabled = false
        empfaengerBinding.institut.isEnabled = false
        // Prefills the first purpose line with a default text from resources.
        verwendungszweckBinding.verwendungszweck1.setText(
            getString(
                R.string.umbuchung_content_verwendungszweck1
            )
        )
    }

    override fun initViews() {
        super.initViews()

        //////// EMPFAENGER INPUT ////////
        val fieldBinding = empfaengerBinding.empfaenger
        initEmpfaengerValidation(fieldBinding)

        //////// VERWENDUNGSZWECK ////////
        val verwendungszweck1 = verwendungszweckBinding.verwendungszweck1
        // Both purpose lines get the same 27-character limit, each with its own hint.
        initVerwendungszweckField(verwendungszweck1, R.string.umbuchung_verwendungszweck1)
        val verwendungszweck2 = verwendungszweckBinding.verwendungszweck2
        initVerwendungszweckField(verwendungszweck2, R.string.umbuchung_verwendungszweck2)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The sub-bindings are stored in base-class properties here, so every later hook that
        // reads them depends on onCreateView having run first.
        binding = TransferBookingFragmentBinding.inflate(inflater, container, false)
        kontoBinding = binding.account
        empfaengerBinding = binding.empfaengerAuftrag
        betragBinding = binding.betragAuftrag
        verwendungszweckBinding = binding.verwendungszweckAuftrag
        kennwortBinding = binding.kennwortAuftrag
        buttonBinding = binding.buttonAuftrag
        return binding.root
    }

    override fun onSubmit() {
        loadAccounts()
    }

    override fun createNavigation(): UmbuchungNavigation {
        return Navigator.retrieveNavigation(this, UmbuchungNavigation::class.java)
    }

    /**
     * navigatorActivity is force-unwrapped, so this throws if it is null when called.
     */
    override fun createTransaktion(): TransferNavigator {
        val baseActivity = this.navigatorActivity
        return NavigatorAuftragCallback(
            baseActivity!!
        )
    }

    /**
     * These overrides narrow the base types through unchecked casts and throw ClassCastException
     * if the base holds another model, controller or navigation type.
     */
    override val model: UmbuchungModel
        get() = super.model as UmbuchungModel

    override val baseController: UmbuchungPresenter
        get() = super.baseController as UmbuchungPresenter

    override val navigation: UmbuchungNavigation
        get() = super.navigation as UmbuchungNavigation

    override fun getEventName(): SettingsAction.Destination.InternalTransfer {
        return SettingsAction.Destination.InternalTransfer
    }

    override fun getDisplayTitle(): String {
        return getString(R.string.umbuchung_title)
    }
}
