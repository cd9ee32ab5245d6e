/*
 * Adds a text-change callback to ObservableStringValidator at construction. The callback reruns
 * the inherited isValid, so the published validation state always follows the current text.
 */
package app.validation6

import app.mapping.StringValueMapper
import app.observable.ObservableStringField
import app.observable2.TypedObservableCallback
import app.validation.ObservableStringValidation

/**
 * Validates immediately on every change instead of waiting for an explicit isValid() call.
 */
open class RevalidatingStringValidator(observableStringValidation: ObservableStringValidation, stringValidation: StringValueMapper) : ObservableStringValidator(observableStringValidation, stringValidation) {

    /**
     * Registered in the constructor and not removed anywhere here, so the callback stays for as
     * long as the observed text field holds it.
     */
    init {
        // Validate again on every change of the observed value
        observableStringValidation.observableString.addOnPropertyChangedCallback(object : TypedObservableCallback<ObservableStringField>() {
            // Runs for every change of the text, including programmatic writes through value.
            override fun onSenderChanged(sender: ObservableStringField) {
                // The result is ignored here; only the published validation state matters.
                isValid()
            }
        })
    }


}
