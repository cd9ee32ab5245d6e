/*
 * Base screen for entering a transfer, built on bindings and a controller supplied by subclasses.
 * onCreate asks the subclass for the navigation and transaction objects; onFirstStart presets the
 * account, generates the suggestion value and starts loading accounts; onViewCreated configures
 * inputs, then attaches presenters that tie each view to a field of the controller's form state,
 * then click listeners, then presets. Choosing an account opens a selection screen whose result is
 * written into the state. The button clears focus and hands over to the subclass's onSubmit, and
 * an approval procedure result starts the transaction flow.
 */
package app.transfer

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import app.binding.BankDetailsBinding
import app.binding.BetragEingabeBinding
import app.binding.ButtonFrameBinding
import app.binding.FloatingLabelTriggerBinding2
import app.binding.SwitchCompatBinding
import app.binding.VerwendungszweckBinding
import app.binding2.PlaceholderTextBinding
import app.errors2.AppError
import app.errors2.ErrorCodes
import app.form.UmlautInputFilter
import app.konto.display.AccountDisplay
import app.konto.display.AccountGroupDisplay
import app.result.ResultHolder
import app.presentation.DefaultObservableFieldPresenter
import app.presentation.ObservableRequestPresenter
import app.ui.binding.FloatingLabelEditTextPresenter
import app.ui.binding.LabelTextBinding
import app.ui.binding.ValidatedTextPresenter
import app.ui.dialog.EditTextFilters
import app.ui.validation.CentInputController
import app.ui.validation.EuroAmountController
import app.ui.validation.FormattedField
import app.ui.validation.SimpleValidatedField
import app.ui.validation.ValidatedFieldWithMapper
import app.validation5.AccountValidator
import de.prirovik.ihb.bankingapp.core.databinding.fragment.CallbackFragment
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.core.framework.activity.result.ResultCallback
import de.prirovik.ihb.bankingapp.core.framework.navigation.NavigationResult
import de.prirovik.ihb.bankingapp.core.util.DeviceUtils
import de.prirovik.ihb.bankingapp.core.util.MessageHelper
import de.prirovik.ihb.bankingapp.core.view.FloatingLabelView
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.AuftragNavigation
import de.prirovik.ihb.bankingapp.feature.konto.presentation.auswahl.KontoAuswahlNavigation
import de.prirovik.ihb.bankingapp.feature.konto.presentation.auswahl.KontoAuswahlNavigationResult
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.mobile.app.R

abstract class TransferFragment protected constructor(
    protected open val baseController: TransferController
) : CallbackFragment() {

    /**
     * Set in onCreate from createNavigation and read through navigation, which subclasses may
     * override.
     */
    private lateinit var baseNavigation: AuftragNavigation

    /**
     * These bindings are never assigned here; a subclass must set all of them before onViewCreated
     * reaches initViews, or the first access throws UninitializedPropertyAccessException.
     */
    protected lateinit var kontoBinding: FloatingLabelTriggerBinding2

    protected lateinit var empfaengerBinding: BankDetailsBinding

    protected lateinit var betragBinding: BetragEingabeBinding

    protected lateinit var verwendungszweckBinding: VerwendungszweckBinding

    protected lateinit var vertrauenswuerdigBinding: SwitchCompatBinding

    protected lateinit var buttonBinding: ButtonFrameBinding

    /**
     * Created in onCreate; ApprovalProcedureCallback uses it once an approval procedure arrives.
     */
    protected lateinit var auftragTransaktion: TransferNavigator

    protected open val navigation: AuftragNavigation
        get() = baseNavigation

    protected open val controller: TransferController
        get() = baseController

    protected open val model: TransferFormState
        get() = baseController.model

    /**
     * Ignored while the account field is disabled or before any account group has been loaded,
     * since there is nothing to choose from yet.
     */
    private fun onSelectAccountClick(view: View) {
        if (!model.referenceValidation.isEnabled) {
            return
        }

        val konten = model.resultEvents.observableField.get()
        if (konten == null) {
            return
        }

        showAccountSelection(konten.accounts)
    }

    /**
     * Focus is cleared on the activity first, then the subclass's onSubmit decides what submitting
     * means.
     */
    private fun onDismissKeyboardClick(view: View) {
        DeviceUtils.clearFocus2(requireActivity())
        onSubmit()
    }

    protected abstract fun onSubmit()

    protected abstract fun createNavigation(): AuftragNavigation

    protected abstract fun createTransaktion(): TransferNavigator

    /**
     * Runs after initViews, so the presenters attach to views whose input types and filters are
     * already set.
     */
    protected open fun initPresenters() {
        addAccountCallbacks()
        addRecipientPresenters()
        addRecipientCallbacks()
        addAmountCallbacks()
        addPurposePresenters()
        addApprovalPresenter()
    }

    protected open fun initActions() {
        kontoBinding.apply {
            triggerView.setOnClickListener { onSelectAccountClick(it) }
        }
        buttonBinding.apply {
            button.setOnClickListener { onDismissKeyboardClick(it) }
        }
    }

    protected open fun initPresets() {}

    /**
     * The amount is split into a euro and a cent field; the euro controller also gets the cent
     * view, and the label binding on the cent field shows errors from both the amount and the
     * currency validation.
     */
    private fun addAmountCallbacks() {
        addFragmentCallback(
            EuroAmountController(
                betragBinding.betrageuro,
                model.currencyValidation,
                betragBinding.betragcent
            )
        )

        addFragmentCallback(
            CentInputController(
                betragBinding.betragcent,
                model.amountValidation.observableField
            )
        )

        addFragmentCallback(
            LabelTextBinding(
                betragBinding.betragcent,
                model.amountValidation.validationError,
                model.currencyValidation.validationError
            )
        )
    }

    protected open fun addRecipientPresenters() {
        addFragmentCallback(
            ValidatedFieldWithMapper(
                empfaengerBinding.empfaenger,
                model.recipientValidation
            )
        )
    }

    /**
     * The IBAN uses a formatted field, the BIC plain validation and the institute name its own
     * floating-label presenter.
     */
    protected open fun addRecipientCallbacks() {
        addFragmentCallback(
            FormattedField(
                empfaengerBinding.iban,
                model.ibanValidation
            )
        )

        addFragmentCallback(
            SimpleValidatedField(
                empfaengerBinding.bic,
                model.bicValidation
            )
        )

        addFragmentCallback(
            FloatingLabelEditTextPresenter(
                empfaengerBinding.institut,
                model.institut
            )
        )
    }

    private fun addPurposePresenters() {
        addFragmentCallback(
            ValidatedTextPresenter(
                verwendungszweckBinding.verwendungszweck1,
                model.purposeLine1
            )
        )

        addFragmentCallback(
            ValidatedTextPresenter(
                verwendungszweckBinding.verwendungszweck2,
                model.purposeLine2
            )
        )
    }

    /**
     * The account trigger's label is validated with AccountValidator, and its edit text is bound
     * to lookupResult with the account hint as placeholder text.
     */
    private fun addAccountCallbacks() {
        addFragmentCallback(
            ValidatedTextPresenter(
                kontoBinding.triggerView.floatingLabel,
                model.referenceValidation,
                AccountValidator()
            )
        )

        addFragmentCallback(
            PlaceholderTextBinding(
                kontoBinding.triggerView.editText,
                model.lookupResult,
                getString(R.string.torsafen_konto_hint)
            )
        )

        addFragmentCallback(
            AccountsLoadingCallback(
                context,
                model.resultEvents
            )
        )

        // Shows an error dialog and closes the screen when the accounts can't be loaded.
        addFragmentCallback(
            ErrorDialogCallback(
                navigatorActivity!!,
                model.resultEvents.observableAppError
            )
        )
    }

    /**
     * Only shows the accounts progress message while the load runs; onSelectAccountClick later
     * reads the group from resultEvents.
     */
    class AccountsLoadingCallback(
        context: Context,
        observableField: ResultHolder<AccountGroupDisplay>
    ) : ObservableRequestPresenter<AccountGroupDisplay>(
        context,
        observableField,
        R.string.progress_auftrag_konten
    ) {
        override fun onResult(result: AccountGroupDisplay) {
            // The loaded accounts are read from the model when needed.
        }
    }

    /**
     * Inner so it can reach this fragment's auftragTransaktion and model; on a result it passes
     * the current form state and the procedure to startVerfahren.
     */
    inner class ApprovalProcedureCallback constructor(
        activity: FragmentActivity,
        observableField: ResultHolder<FreigabeVerfahren>
    ) : ObservableRequestPresenter<FreigabeVerfahren>(
        activity,
        observableField,
        R.string.progress_auftrag_start
    ) {
        override fun onResult(result: FreigabeVerfahren) {
            auftragTransaktion.startVerfahren(
                model.state,
                result
            )
        }
    }

    /**
     * Open so a subclass can replace how approval procedure results are handled.
     */
    protected open fun addApprovalPresenter() {
        addFragmentCallback(
            ApprovalProcedureCallback(
                requireActivity(),
                model.verfahrenEvents
            )
        )
    }

    /**
     * Shows the generic unknown-error code whatever AppError arrives, and finishes the activity
     * once the dialog is dismissed.
     */
    private class ErrorDialogCallback constructor(
        private val activity: NavigatorActivity,
        observableField: ObservableField<AppError>
    ) : DefaultObservableFieldPresenter<AppError>(
        observableField
    ) {
        private fun dismissAndFinish(di: DialogInterface) {
            activity.finish()
        }

        override fun onValue(result: AppError) {
            MessageHelper.showErrorDialog(activity, ErrorCodes.unknownError)
                .setOnDismissListener { di -> dismissAndFinish(di) }
        }
    }

    /**
     * When the selection screen returns no result, result is null and lookupResult is set to null,
     * clearing any earlier choice.
     */
    private fun showAccountSelection(konten: List<AccountDisplay>) {
        val title =
            getString(R.string.torsafen_kontoauswahl_titel)
        val desc =
            getString(R.string.torsafen_kontoauswahl_intro)
        val navigation = KontoAuswahlNavigation(konten, title, desc)
        Navigator.startNavigationForResult(context, navigation, object : ResultCallback {
            override fun onResult(intent: Intent) {
                val result: KontoAuswahlNavigationResult? =
                    NavigationResult.retrieveNavigationResult(
                        intent,
                        KontoAuswahlNavigationResult::class.java
                    )
                model.lookupResult.set(result?.konto)
            }
        })
    }

    /**
     * Both objects are created here so they exist before onFirstStart and the view callbacks use
     * them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        baseNavigation = createNavigation()
        auftragTransaktion = createTransaktion()
    }

    /**
     * A preset account from the navigation is applied only when present, so a null there never
     * overwrites the current selection; subscribe then starts the account load into resultEvents.
     */
    override fun onFirstStart() {
        super.onFirstStart()

        if (navigation.konto != null) {
            model.lookupResult.set(navigation.konto)
        }
        controller.generateUuid()

        controller.subscribe()
    }

    /**
     * Presets run last, after the views, presenters and click listeners are in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        initPresenters()
        initActions()
        initPresets()
    }

    /**
     * The recipient and both purpose lines get plain text input without suggestions plus the
     * umlaut filter; IBAN and BIC get upper-case input instead.
     */
    protected open fun initViews() {
        applyTextInputType(empfaengerBinding.empfaenger)
        applyUppercaseInput(empfaengerBinding.iban)
        applyUppercaseInput(empfaengerBinding.bic)

        applyTextInputType(verwendungszweckBinding.verwendungszweck1)
        applyTextInputType(verwendungszweckBinding.verwendungszweck2)

        applyInputFilters(empfaengerBinding.empfaenger)
        applyInputFilters(verwendungszweckBinding.verwendungszweck1)
        applyInputFilters(verwendungszweckBinding.verwendungszweck2)
    }

    /**
     * Flags are OR-ed into the existing input type, so flags set in the layout are kept; a view
     * without an edit text is left alone.
     */
    private fun applyUppercaseInput(floatingLabelView: FloatingLabelView) {
        val editText = floatingLabelView.editText
        if (editText != null) {
            EditTextFilters(floatingLabelView)
                .addFilter(InputFilter.AllCaps())
            editText.inputType =
                editText.inputType or InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        }
    }

    private fun applyTextInputType(floatingLabelView: FloatingLabelView) {
        val editText = floatingLabelView.editText
        if (editText != null) {
            editText.inputType =
                editText.inputType or InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        }
    }

    /**
     * The umlaut filter is placed ahead of any filters already on the field before they are
     * applied.
     */
    private fun applyInputFilters(floatingLabelView: FloatingLabelView) {
        EditTextFilters(floatingLabelView)
            .addFilterFirst(UmlautInputFilter())
            .apply()
    }
}
