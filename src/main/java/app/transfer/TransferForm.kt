/*
 * Validates a transfer form: bindModel builds one validator per input group from a
 * TransferFormState, registerValidators adds them to validationGroup, and isValid delegates to
 * that group. The calls must happen in that order, because registration force-unwraps fields that
 * only bindModel assigns. IbanCheckRule and AmountValidator also write their outcome back into the
 * observed fields.
 */
package app.transfer

import androidx.databinding.ObservableField
import app.errors2.ErrorCodes
import app.finance.Money
import app.observable.ObservableAppErrorField
import app.observable.ObservableEntityField
import app.observable2.TypedObservableCallback
import app.validation.ObservableStringValidation
import app.validation2.ValidationError
import app.validation2.ValidationErrors
import app.validation4.BicValidation
import app.validation4.RecipientNameValidation
import app.validation5.ExtendedLength35Rules
import app.validation5.Length35Rules
import app.validation5.PlainRules
import app.validation5.ShortCodeRules
import app.validation6.CombinedValidator
import app.validation6.RequiredValidator
import app.validation6.RevalidatingStringValidator
import app.validation6.Validator

/**
 * Open, with protected validator fields, so a subclass can override bindModel and
 * registerValidators; every field is null until bindModel runs.
 */
open class TransferForm(): Validator {
    protected var kontoValidator: Validator? = null
    protected var empfaengerValidator : Validator? = null
    protected var ibanValidator: Validator? = null
    protected var bicValidator: Validator? = null
    protected var amountValidator: Validator? = null
    protected var referenceValidator: Validator? = null
    protected val validationGroup: CombinedValidator = CombinedValidator()

    /**
     * Only assigns the fields; nothing reaches validationGroup until registerValidators is called.
     */
    open fun bindModel(model : TransferFormState)
    {
        initAccountValidator(model)
        empfaengerValidator = ObservableStringValidator(model.recipientValidation)
        ibanValidator = IbanValidationGroup(model.ibanValidation, model.institutLookup.observableAppError)
        bicValidator = TextValidator(model.bicValidation)
        amountValidator = AmountValidationGroup(model.currencyValidation,
            model.amountValidation,
            model.amountField
        )
        referenceValidator = ReferenceValidationGroup(model.purposeLine1, model.purposeLine2)
    }

    protected fun initAccountValidator(model: TransferFormState) {
        kontoValidator = RequiredValidator(model.lookupResult, model.referenceValidation)
        // Re-checks the account whenever lookupResult changes, without waiting for a full form
        // check; the returned Boolean is ignored.
        val accountCallback = object : TypedObservableCallback<ObservableField<String>>() {
            override fun onSenderChanged(sender: ObservableField<String>) {
                kontoValidator?.isValid()
            }
        }
        model.lookupResult.addOnPropertyChangedCallback(accountCallback)
    }

    open fun registerValidators()
    {
        // Each !! throws if bindModel has not assigned that validator yet.
        validationGroup.addValidator(kontoValidator!!)
        validationGroup.addValidator(empfaengerValidator!!)
        validationGroup.addValidator(ibanValidator!!)
        validationGroup.addValidator(bicValidator!!)
        validationGroup.addValidator(amountValidator!!)
        validationGroup.addValidator(referenceValidator!!)
    }

    /**
     * Covers only the validators that registerValidators added to the group.
     */
    override fun isValid(): Boolean {
        return validationGroup.isValid()
    }

    /**
     * Reports valid without reading any field.
     */
    class AlwaysValidRule() : Validator
    {
        override fun isValid() = true
    }

    /**
     * Used for the recipient field, checked against ExtendedLength35Rules.
     */
    class ObservableStringValidator(observableStringValidation: ObservableStringValidation) :
            RevalidatingStringValidator(observableStringValidation, ExtendedLength35Rules())

    /**
     * Pairs a RecipientNameValidation check of the IBAN text with IbanCheckRule, which reads the
     * institute lookup's error field passed in by bindModel.
     */
    class IbanValidationGroup(observableIban: ObservableStringValidation, observableServiceError: ObservableAppErrorField) :
        CombinedValidator(RevalidatingStringValidator(observableIban, RecipientNameValidation()),

            IbanCheckRule(observableIban.entityField, observableServiceError))

    class TextValidator(observableStringValidation: ObservableStringValidation) :
        RevalidatingStringValidator(observableStringValidation, BicValidation())

    /**
     * The euro and cent strings get their own rules, and AmountValidator then combines both parts
     * into one Money value.
     */
    class AmountValidationGroup(betrageuro: ObservableStringValidation,
                                betragcent: ObservableStringValidation,
                                betragTransformed: ObservableField<Money?>) :
            CombinedValidator(RevalidatingStringValidator(betrageuro, PlainRules()),
                              RevalidatingStringValidator(betragcent, ShortCodeRules()),
                              AmountValidator(betragTransformed,betrageuro,betragcent))

    /**
     * The two purpose lines are checked independently, both with Length35Rules.
     */
    class ReferenceValidationGroup(verwendungszweck1: ObservableStringValidation,
                                   verwendungszweck2: ObservableStringValidation) :
            CombinedValidator(RevalidatingStringValidator(verwendungszweck1, Length35Rules()),
                              RevalidatingStringValidator(verwendungszweck2, Length35Rules()))

    /**
     * Fails only on one service error code and marks the IBAN field invalid when it does.
     */
    protected class IbanCheckRule(private val ibanField: ObservableEntityField,
                                  private val appErrors: ObservableAppErrorField) :
        Validator {
        override fun isValid(): Boolean {
            // an invalid-value error from the service marks the IBAN as invalid
            val lastError = appErrors.get()
            // A null error and every other error code both pass; only invalidValue fails.
            val isCorrectlyDetected = lastError == null ||
                    lastError != ErrorCodes.AuftragErrors.invalidValue
            if (!isCorrectlyDetected)
            {
                // Records the failure on the IBAN field itself, not only in the returned result.
                ibanField.set(ValidationErrors.invalid)
            }
            return isCorrectlyDetected
        }
    }

    /**
     * Turns valid euro and cent strings into a positive Money value in amountField, clearing it in
     * every failing case.
     */
    protected class AmountValidator(private val amountField: ObservableField<Money?>,
                                    private val euroField: ObservableStringValidation,
                                    private val centField: ObservableStringValidation): Validator
    {
        // Success is written to the euro field only; the cent field keeps its own error value.
        private fun applyAmount(betrag: Money): Boolean
        {
            // only reached after both fields passed their own checks
            amountField.set(betrag)
            euroField.error = ValidationErrors.success
            return true
        }

        // Clearing amountField keeps an amount from an earlier valid input from surviving a
        // rejection.
        private fun rejectAmount(validationError: ValidationError): Boolean
        {
            amountField.set(null)
            euroField.error = validationError
            return false
        }

        override fun isValid(): Boolean {
            // A null error counts as invalid, so a field that has no error value yet blocks the
            // amount.
            val euroError = euroField.error ?: ValidationErrors.invalid
            val centError = centField.error ?: ValidationErrors.invalid
            if (euroError.isSuccess() && centError.isSuccess())
            {
                val euro = euroField.value ?: ""
                val cent = centField.value ?: ""
                // Only both parts blank is reported as empty; if just one is blank, the empty
                // string still goes to Money.
                if (euro.isEmpty() && cent.isEmpty())
                {
                    return rejectAmount(ValidationErrors.empty)
                }
                else
                {
                    val betrag = Money(euro, cent)
                    // Amounts that Money does not report as positive are rejected as invalid.
                    return if (betrag.isPositive()) applyAmount(betrag) else rejectAmount(ValidationErrors.invalid)
                }
            }
            else
            {
                // The field errors are left as they are; only the stale amount is cleared.
                amountField.set(null)
                return false
            }
        }
    }
}
