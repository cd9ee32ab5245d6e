/*
 * Assigns the transfer form's validators from an UmbuchungModel when bindModel is called, and sets
 * the IBAN and BIC rules to always pass. The recipient is checked by a CombinedValidator with two
 * parts: the text must not be blank, and a target account must be selected. The account check
 * reads the error on the recipient's validation entity and reports success when that entity
 * already holds a failing error. The account error therefore only appears once the name itself is
 * acceptable. Both purpose lines are checked by Length27Rules.
 */
package transfer2

import androidx.databinding.ObservableField
import app.observable.ObservableEntityField
import app.transfer.TransferForm
import app.transfer.TransferFormState
import app.validation.ObservableValidationBase
import app.validation2.ValidationErrors
import app.validation4.NotBlankValidation
import app.validation5.Length27Rules
import app.validation6.CombinedValidator
import app.validation6.RevalidatingStringValidator
import de.prirovik.ihb.bankingapp.json.UmbuchungZielkonto
import app.validation.ObservableStringValidation

class UmbuchungBinder : TransferForm() {
    private fun bindUmbuchung(model: UmbuchungModel) {
        initAccountValidator(model)
        empfaengerValidator = EmpfaengerBinding(model.recipientValidation, model.zielkonto)
        // The fragment disables the IBAN and BIC inputs, and the presenter fills them from the
        // selected Zielkonto, so their rules here always pass.
        ibanValidator = AlwaysValidRule()
        bicValidator = AlwaysValidRule()
        amountValidator = AmountValidationGroup(
            model.currencyValidation,
            model.amountValidation,
            model.amountField
        )
        referenceValidator = VerwendungszweckBinding(
            model.purposeLine1,
            model.purposeLine2
        )
    }

    override fun bindModel(model: TransferFormState) {
        // The cast is unchecked, so a TransferFormState that is not an UmbuchungModel throws
        // ClassCastException.
        bindUmbuchung(model as UmbuchungModel)
    }

    /**
     * Validates the Empfänger input together with the selected [UmbuchungZielkonto]
     */
    class EmpfaengerBinding(
        empfaenger: ObservableStringValidation,
        zielkonto: ObservableField<UmbuchungZielkonto>
    ) : CombinedValidator(
        RevalidatingStringValidator(empfaenger, NotBlankValidation()),
        EmpfaengerValidator(zielkonto, empfaenger.observableEntity)
    )

    /**
     * Validates that a [UmbuchungZielkonto] is selected, unless the Empfänger input is already invalid
     */
    protected class EmpfaengerValidator(
        observableZielkonto: ObservableField<UmbuchungZielkonto>,
        observableEmpfaengerValidation: ObservableEntityField
    ) : ObservableValidationBase(
        observableEmpfaengerValidation
    ) {
        private val zielkonto = observableZielkonto

        override fun isValid(): Boolean {
            val error = observableValidationError.get()
            if (error != null && !error.isSuccess()) {
                // field is already invalid
                return true
            }
            // check for selected Konto
            val konto = zielkonto.get()
            // The Boolean result comes from setError or clearError, which also update the error
            // shared with the recipient validation.
            return if (konto == null) {
                setError(ValidationErrors.invalid)
            } else {
                clearError()
            }
        }
    }

    /**
     * Both arguments are force-unwrapped, so passing null for either throws while the validator is
     * being built.
     */
    class VerwendungszweckBinding(
        verwendungszweck1: ObservableStringValidation?,
        verwendungszweck2: ObservableStringValidation?
    ) : CombinedValidator(
        RevalidatingStringValidator(verwendungszweck1!!, Length27Rules()),
        RevalidatingStringValidator(verwendungszweck2!!, Length27Rules())
    )
}
