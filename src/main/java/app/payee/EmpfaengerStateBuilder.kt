/*
 * Validation for the recipient form: account and amount always pass, while name, IBAN (together
 * with institute lookup errors), BIC and both purpose lines are checked against the model.
 */
package app.payee

import app.transfer.TransferForm
import app.transfer.TransferFormState

class EmpfaengerStateBuilder : TransferForm() {

    private fun bindEmpfaengerModel(model: EmpfaengerModel) {
        kontoValidator = TransferForm.AlwaysValidRule()
        empfaengerValidator = TransferForm.ObservableStringValidator(model.recipientValidation)
        ibanValidator = TransferForm.IbanValidationGroup(model.ibanValidation, model.institutLookup.observableAppError)
        bicValidator = TransferForm.TextValidator(model.bicValidation)
        amountValidator = TransferForm.AlwaysValidRule()
        referenceValidator = TransferForm.ReferenceValidationGroup(model.purposeLine1, model.purposeLine2)
    }

    /**
     * Throws ClassCastException if given a model other than an EmpfaengerModel.
     */
    override fun bindModel(model: TransferFormState) {
        bindEmpfaengerModel(model as EmpfaengerModel)
    }
}
