/*
 * Observable state shared by a transfer form and its presenters: one validation field per input,
 * the institution lookup holder, event holders, and the order currently being edited.
 */
package app.transfer

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.finance.Money
import app.konto.display.AccountDisplay
import app.konto.display.AccountGroupDisplay
import app.observable.ObservableStringField
import app.validation.ObservableStringValidation
import app.result.ResultHolder
import de.prirovik.ihb.bankingapp.json.AuskunftInstitut
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren

open class TransferFormState {

    val resultEvents = ResultHolder<AccountGroupDisplay>()
    val verfahrenEvents = ResultHolder<FreigabeVerfahren>()

    val institutLookup: InstitutLookup = InstitutLookup()
    val referenceValidation: ObservableStringValidation = ObservableStringValidation()
    val recipientValidation: ObservableStringValidation = ObservableStringValidation()
    val ibanValidation: ObservableStringValidation = ObservableStringValidation()
    val bicValidation: ObservableStringValidation = ObservableStringValidation()
    val institut: ObservableStringField = ObservableStringField()
    /**
     * Takes the integer part of the amount; amountValidation takes the fraction part, as set in
     * applyFields.
     */
    val currencyValidation: ObservableStringValidation = ObservableStringValidation()
    val amountValidation: ObservableStringValidation = ObservableStringValidation()
    val purposeLine1: ObservableStringValidation = ObservableStringValidation()
    val purposeLine2: ObservableStringValidation = ObservableStringValidation()
    val vertrauenswuerdig: ObservableBoolean = ObservableBoolean()
    /**
     * A form starts out as new until code sets this to false.
     */
    val isNew: ObservableBoolean = ObservableBoolean(true)
    val lookupResult: ObservableField<AccountDisplay> = ObservableField()
    val amountField: ObservableField<Money?> = ObservableField()
    val institutSuggestion: ObservableStringField = ObservableStringField()

    /**
     * Starts as OrderType.None with a null second value, meaning no order yet.
     */
    var state: TransferOrder = TransferOrder(OrderType.None, null)

    /**
     * An inner class so that it can read bicValidation. The institution counts as resolved after a
     * successful lookup or when the entered BIC is valid, even without a lookup.
     */
    inner class InstitutLookup : ResultHolder<AuskunftInstitut>() {
        fun isInstitutResolved(): Boolean {
            return observableSuccess.get() != null || bicValidation.isValid()
        }
    }
}
