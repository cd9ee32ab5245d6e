/*
 * Holds the online PIN form model and its validation. The convenience constructor builds a
 * combined validator that checks the old and new PIN formats and that the repeated PIN equals the
 * new one; tests can inject a validator instead.
 */
package app.onlinepin

import androidx.annotation.VisibleForTesting

import app.validation4.PinCodeValidation

import app.validation6.CombinedValidator
import app.validation6.ObservableStringValidator
import app.validation6.Validator

import de.prirovik.ihb.bankingapp.feature.onlinepin.OnlinePinService

import validation.FieldsMatchValidator

open class OnlinePinPresenter @VisibleForTesting constructor(
    private val model: BaseModel,
    protected val service: OnlinePinService,
    protected val validation: Validator
) {
    constructor(model: BaseModel, service: OnlinePinService) : this(
        model, service,
        CombinedValidator(
            ObservableStringValidator(model.oldPin, PinCodeValidation()),
            ObservableStringValidator(model.newPin, PinCodeValidation()),
            FieldsMatchValidator(model.newPinRepeat, model.newPin)
        )
    )

    /**
     * Returns the form to its starting state: the old PIN field is enabled and all three inputs
     * are empty.
     */
    fun reset() {
        model.oldPin.isEnabled = true
        model.oldPin.value = ""
        model.newPin.value = ""
        model.newPinRepeat.value = ""
    }
}
