/*
 * Base fragment for transfer forms that manages the recipient section: IBAN and BIC entry, the
 * bank institution lookup, and recipient autocomplete. Edits to the IBAN or BIC fields start a
 * lookup through the controller and show a spinner. InstitutLookupObserver then fills in or clears
 * the BIC and institut fields, or turns on manual BIC entry when the lookup fails. Every step
 * reads and writes the shared model fields, so the recipient data stays in one place. initActions
 * must run before initPresets, because it creates the lateinit bicEnabler and the suggestions that
 * later steps use.
 */
package app.transfer

import android.view.View
import app.di.FeatureServices
import app.errors2.AppError
import app.errors2.ErrorCodes
import app.errors3.ErrorMapperFactory
import app.finance.Bic
import app.finance.Iban
import app.finance.Money
import app.konto.display.AccountDisplay
import app.presentation.ObservableFieldPresenter
import app.presentation.ObservableStateHandler
import app.recipient.RecipientAutocomplete
import app.sepa.SepaPurpose4
import app.service.ObservableService
import app.validation.ObservableStringValidation
import app.ui.binding.FloatingLabelEditTextPresenter
import app.ui.binding.ValidatedTextPresenter
import app.ui.validation.FormattedField
import app.ui.validation.SimpleValidatedField
import app.validation2.ValidationErrors
import de.prirovik.ihb.bankingapp.core.util.MessageHelper
import de.prirovik.ihb.bankingapp.core.view.FloatingLabelView
import de.prirovik.ihb.bankingapp.json.AuskunftInstitut
import de.prirovik.ihb.bankingapp.json.EmpfaengerDetails

abstract class RecipientFormBase protected constructor(controller: TransferController) : TransferFragment(controller) {

    /**
     * Created in initActions. initPresets and InstitutLookupObserver call it, so using them
     * earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var bicEnabler: BicEnabler

    protected lateinit var empfaengerSuggestions: RecipientAutocomplete

    /**
     * IBAN and BIC edits go through listeners that can start lookups. The institut view is only
     * bound to model.institut.
     */
    override fun addRecipientCallbacks() {
        addFragmentCallback(
            IbanChangeListener(
                empfaengerBinding.iban,
                model.ibanValidation
            )
        )
        addFragmentCallback(
            BicChangeListener(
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

    /**
     * The lookup observer is added after the base approval presenters. It reacts to every
     * progress, error and result of model.institutLookup.
     */
    override fun addApprovalPresenter() {
        super.addApprovalPresenter()
        addFragmentCallback(
            InstitutLookupObserver(
                model.institutLookup
            )
        )
    }

    /**
     * The recipient and both purpose lines are always overwritten, the recipient even with null. A
     * null iban, bic or betrag leaves that field as it is. The Money is split into integerPart for
     * currencyValidation and fractionPart for amountValidation.
     */
    protected fun applyFields(
        newEmpfaenger: String?,
        iban: Iban?,
        bic: Bic?,
        betrag: Money?,
        newVerwendungszweck: SepaPurpose4
    ) {
        model.recipientValidation.value = newEmpfaenger
        iban?.let { model.ibanValidation.value = it.value }
        bic?.let { model.bicValidation.value = it.bicCode }
        betrag?.let {
            model.currencyValidation.value = it.integerPart()
            model.amountValidation.value = it.fractionPart()
        }
        model.purposeLine1.value = newVerwendungszweck.line1
        model.purposeLine2.value = newVerwendungszweck.line2
    }

    /**
     * Autocomplete only works while model.lookupResult holds an account. Choosing a suggestion
     * copies its name, IBAN, BIC, institut and purpose lines into the model.
     */
    protected open fun setupRecipientSuggestions() {
        empfaengerSuggestions = RecipientAutocomplete(
            context,
            empfaengerBinding.empfaengerEdit,
            FeatureServices.empfaengerService(),
            object : RecipientAutocomplete.RecipientCallback {
                override fun onSuccess() {
                    // nothing to do
                }

                override fun onError(appError: AppError) {
                    MessageHelper.showErrorDialog(context, appError)
                }

                override fun onDetails(empfaenger: EmpfaengerDetails) {
                    model.recipientValidation.value = empfaenger.name
                    model.ibanValidation.value = empfaenger.iban.value
                    model.bicValidation.value = empfaenger.bic.bicCode
                    model.institut.set(empfaenger.institut)
                    model.purposeLine1.value = empfaenger.verwendungszweck.line1
                    model.purposeLine2.value = empfaenger.verwendungszweck.line2

                    // If the euro amount field is visible, focus moves there; otherwise the amount
                    // is skipped and focus moves to the first purpose line.
                    when {
                        betragBinding.betrageuro.visibility == View.VISIBLE -> {
                            betragBinding.betrageuro.requestFocus()
                        }
                        else -> {
                            verwendungszweckBinding.verwendungszweck1.requestFocus()
                        }
                    }
                }
            }
        )
        // Attach and detach follow lookupResult, so suggestions turn off again when the account
        // value is removed.
        addFragmentCallback(object : ObservableFieldPresenter<AccountDisplay>(model.lookupResult) {
            override fun onValue(value: AccountDisplay) {
                empfaengerSuggestions.attach()
            }

            override fun onNoValue() {
                empfaengerSuggestions.detach()
            }
        })
    }

    /**
     * Does nothing without a vorlage. The amount is passed as null, so the current amount entries
     * stay unchanged.
     */
    protected fun applyTemplate() {
        navigation.vorlage?.let {
            applyFields(
                it.name,
                it.iban,
                it.bic,
                null,
                it.verwendungszweck
            )
        }
    }

    /**
     * super runs first, then the BicEnabler is created, because setupRecipientSuggestions and the
     * later initPresets depend on the fields built here.
     */
    override fun initActions() {
        super.initActions()
        bicEnabler = BicEnabler(empfaengerBinding.bic, model.bicValidation)
        setupRecipientSuggestions()
    }

    /**
     * The BIC field starts disabled. If it is disabled while it has focus, focus moves to the euro
     * amount field.
     */
    override fun initPresets() {
        super.initPresets()
        bicEnabler.updateEnabled(false)
        bicEnabler.setNextFocusView(betragBinding.betrageuro)
    }

    /**
     * The IBAN and BIC listeners show the spinners. This observer hides all three once the lookup
     * is no longer in progress, whatever its outcome.
     */
    protected inner class InstitutLookupObserver(observableService: ObservableService<AuskunftInstitut>) :
        ObservableStateHandler<AuskunftInstitut>(observableService, true) {
        override fun onProgress(inProgress: Boolean) {
            if (!inProgress) {
                empfaengerBinding.ibanProgress.visibility = View.INVISIBLE
                empfaengerBinding.bicProgress.visibility = View.INVISIBLE
                empfaengerBinding.institutProgress.visibility = View.INVISIBLE
            }
        }

        /**
         * Only two errors are handled here: invalidIban and institutNotFound. invalidIban locks
         * the BIC and marks the IBAN invalid. institutNotFound unlocks the BIC for manual entry
         * and writes a message into the institut field. The message is bicNotFound's title while
         * the BIC is empty, and institutNotFound's own title otherwise.
         */
        override fun onError(appError: AppError?) {
            if (appError == ErrorCodes.AuftragErrors.invalidIban) {
                bicEnabler.updateEnabled(false)
                // the IBAN error is set with the focus handler switched to silent mode
                ValidatedTextPresenter.focusHandler.setMuted(true)
                model.ibanValidation.error = ValidationErrors.invalid
                ValidatedTextPresenter.focusHandler.setMuted(false)
            } else if (appError == ErrorCodes.AuftragErrors.institutNotFound) {
                bicEnabler.updateEnabled(true)
                empfaengerBinding.institut.setText(when {
                    model.bicValidation.value.isNullOrEmpty() -> {
                        ErrorMapperFactory.create(context).resolve(ErrorCodes.AuftragErrors.bicNotFound).title
                    }
                    else -> ErrorMapperFactory.create(context).resolve(appError).title
                })
            }
        }

        /**
         * A found institution locks the BIC field and fills in its BIC and name. A null result
         * keeps a BIC the user entered if it is valid; otherwise it clears both the BIC and
         * institut.
         */
        override fun onResult(result: AuskunftInstitut?) {
            result?.let {
                bicEnabler.updateEnabled(false)
                model.bicValidation.value = it.bic
                model.institut.set(it.bezeichnung)
            } ?: run {
                if (model.bicValidation.isValid()) {
                    return
                }
                model.bicValidation.value = ""
                model.institut.set("")
            }
        }
    }

    protected inner class IbanChangeListener(
        floatingLabelView: FloatingLabelView,
        observableStringValidation: ObservableStringValidation
    ) : FormattedField(floatingLabelView, observableStringValidation) {

        /**
         * The last value sent to lookupIban, so the same IBAN is not looked up twice in a row.
         */
        private var lastValue: String? = null

        /**
         * Changes that arrive while a lookup runs are dropped, not queued, and lastValue is not
         * updated for them. So if the field later shows the same value again once the lookup is
         * idle, that still starts a lookup.
         */
        override fun onObservableChanged(value: String?) {
            super.onObservableChanged(value)
            if (model.institutLookup.observableProgress.get()) {
                return
            }
            if (!value.isNullOrEmpty() && value != lastValue) {
                lastValue = value
                baseController.lookupIban(value)
                empfaengerBinding.ibanProgress.visibility = View.VISIBLE
            }
        }

        /**
         * A value set by code clears lastValue, so the next change starts a lookup even if it
         * equals the previous IBAN.
         */
        override fun setValue(value: String) {
            super.setValue(value)
            lastValue = null
        }
    }

    protected inner class BicChangeListener(
        floatingLabelView: FloatingLabelView,
        observableStringValidation: ObservableStringValidation
    ) : SimpleValidatedField(floatingLabelView, observableStringValidation) {

        private var lastValue: String? = null

        fun onValidate(value: String) {
            // nothing to do
        }

        /**
         * onResult writes the looked-up BIC into bicValidation. The first check stops that BIC
         * from starting a second lookup for itself.
         */
        override fun onObservableChanged(value: String?) {
            val lookupResult = model.institutLookup.observableSuccess.get()

            if (lookupResult != null && lookupResult.bic == value) {
                return
            }

            if (model.institutLookup.observableProgress.get()) {
                return
            }
            if (!value.isNullOrEmpty() && value != lastValue) {
                lastValue = value
                baseController.lookupBic(value)
                empfaengerBinding.bicProgress.visibility = View.VISIBLE
            }
        }

        override fun setValue(value: String) {
            super.setValue(value)
            lastValue = null
        }
    }

    /**
     * Switches the BIC field between manual entry and locked.
     */
    protected class BicEnabler(
        private val floatingLabelView: FloatingLabelView,
        private val observableStringValidation: ObservableStringValidation
    ) {
        private var nextFocusView: View? = null

        /**
         * Enabling an empty field sets the empty error straight away. Disabling first moves focus
         * to nextFocusView when the field holds it, so focus is not left on a disabled field.
         */
        fun updateEnabled(enabled: Boolean) {
            if (enabled) {
                setLabelEnabled(true)
                if (floatingLabelView.getText().toString().isEmpty()) {
                    observableStringValidation.error = ValidationErrors.empty
                }
            } else {
                if (floatingLabelView.hasFocus()) {
                    nextFocusView?.requestFocus()
                }
                setLabelEnabled(false)
            }
        }

        private fun setLabelEnabled(enabled: Boolean) {
            floatingLabelView.isEnabled = enabled
        }

        /**
         * With null, disabling a focused field leaves its focus where it is.
         */
        fun setNextFocusView(nextFocusView: View?) {
            this.nextFocusView = nextFocusView
        }
    }
}
