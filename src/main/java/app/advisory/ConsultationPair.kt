/*
 * Holds two observable strings, primary and secondary, each validated separately.
 */
package app.advisory

import app.validation.ObservableStringValidation

open class ConsultationPair {
    val primary = ObservableStringValidation()
    val secondary = ObservableStringValidation()
}
