/*
 * Keeps observableStrength in step with a string field. A change callback registered in init runs
 * the PasswordChecker on each new value and publishes the result. Both secondary constructors
 * unwrap an ObservableStringValidation into its observableString, and the shorter one also creates
 * a new PasswordChecker.
 */
package app.validation6

import androidx.databinding.ObservableField
import app.observable.ObservableStringField
import app.observable2.TypedObservableCallback
import app.validation.ObservableStringValidation
import password.strength.PasswordChecker
import password.strength.PasswordStrength

class MasterpasswordStrengthBinding(
    private val lanbevoMeter: PasswordChecker,
    observableLanbevo: ObservableStringField,
    private val observableStrength: ObservableField<PasswordStrength>,
) {

    constructor(observableLanbevo: ObservableStringValidation, observableStrength: ObservableField<PasswordStrength>)
            :this(PasswordChecker(), observableLanbevo, observableStrength)

    constructor(lanbevoMeter: PasswordChecker, observableLanbevo: ObservableStringValidation, observableStrength: ObservableField<PasswordStrength>)
            :this(lanbevoMeter, observableLanbevo.observableString, observableStrength)


    /**
     * Registered once per instance. The value present at construction is never evaluated, so
     * observableStrength keeps its earlier value until the first change.
     */
    init {
        // Re-evaluate the strength whenever the master password changes
        observableLanbevo.addOnPropertyChangedCallback(object : TypedObservableCallback<ObservableStringField>() {
            override fun onSenderChanged(sender: ObservableStringField) {
                val lanbevo = sender.get()
                observableStrength.set(lanbevoMeter.evaluate(lanbevo))
            }
        })
    }

}
