/*
 * Validates the four form inputs together and, only when the combined validator reports valid,
 * turns the two amount texts into Money and publishes the extra mortgage data on the model. submit
 * is the entry point. saveExtraData writes zusatzdatenField, which the fragment observes in order
 * to move to the next step.
 */
package app.mortgage

import app.finance.Money
import app.validation2.DefaultPhoneNumberValidator
import app.validation4.EmailValidation
import app.validation6.CombinedValidator
import app.validation6.ObservableStringValidator
import app.validation6.Validator
import de.prirovik.ihb.bankingapp.json.TerminBaufinanzierungsZusatzdaten

internal class MortgageAppointmentPresenter (private val model: MortgageFormModel) {

    /**
     * Email rules apply to primary and phone rules to secondary, while both amount fields share
     * the same amount rule.
     */
    private val validator: Validator = CombinedValidator(
        ObservableStringValidator(model.primary, EmailValidation()),
        ObservableStringValidator(model.secondary, DefaultPhoneNumberValidator()),
        ObservableStringValidator(model.finanzierungssummeInput, FinancingAmountValidator()),
        ObservableStringValidator(model.einkommenInput, FinancingAmountValidator())
    )

    private fun saveExtraData(
        vorhabenAuswahl: TerminBaufinanzierungsZusatzdaten.Vorhaben?,
        finanzierungssummeEingabe: String?,
        einkommenEingabe: String?
    ) {
        // Null or empty text becomes null rather than a Money, so a blank amount is passed on as
        // absent.
        val summeFinanzierung: Money? =
            if (finanzierungssummeEingabe.isNullOrEmpty()) null
            else Money(finanzierungssummeEingabe, null)

        val summeEigenkapital: Money? =
            if (einkommenEingabe.isNullOrEmpty()) null
            else Money(einkommenEingabe, null)

        model.zusatzdatenField.set(
            TerminBaufinanzierungsZusatzdaten(
                vorhabenAuswahl,
                summeFinanzierung,
                summeEigenkapital
            )
        )
    }

    fun submit() {
        // When validation fails, zusatzdatenField is left untouched, so the fragment's observer
        // does not navigate.
        if (validator.isValid()){
            saveExtraData(
                model.vorhabenField.get(),
                model.finanzierungssummeInput.value,
                model.einkommenInput.value
            )
        }
    }
}
