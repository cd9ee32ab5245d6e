package app.advisory

import app.validation.ObservableStringValidation

/**
 * Holds two independently validated text inputs.
 */
class ConsultationPair {
    val primary = ObservableStringValidation()
    val secondary = ObservableStringValidation()
}
