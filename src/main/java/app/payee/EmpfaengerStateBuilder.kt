package app.payee

import app.transfer.TransferForm
import app.transfer.TransferFormState

class EmpfaengerStateBuilder : TransferForm() {

    private fun bindEmpfaengerModel(model: EmpfaengerModel) {
        // Account and amount are always valid here, since a payee form has neither to check.
        accountValidator = TransferForm.AlwaysValidRule()
        nameValidator = TransferForm.ObservableStringValidator(model.recipientValidation)
        // The institute lookup value is read once at bind time, not observed afterwards.
        ibanValidator = TransferForm.IbanValidationGroup(model.ibanValidation, model.getInstitutLookup().getValue())
        purposeValidator = TransferForm.TextValidator(model.bicValidation)
        amountValidator = TransferForm.AlwaysValidRule()
        referenceValidator = TransferForm.ReferenceValidationGroup(model.purposeLine1, model.purposeLine2)
    }

    override fun bindModel(model: TransferFormState) {
        // Throws ClassCastException if given any state other than EmpfaengerModel.
        bindEmpfaengerModel(model as EmpfaengerModel)
    }
}
