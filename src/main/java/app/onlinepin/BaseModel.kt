/*
 * Each input is its own ObservableStringValidation created with the model, so subclasses inherit
 * all three and can add more.
 */
package app.onlinepin

import app.validation.ObservableStringValidation

/**
 * The three inputs of an online PIN change: the current PIN, the new PIN and its repetition.
 */
open class BaseModel {
    val oldPin = ObservableStringValidation()
    val newPin = ObservableStringValidation()
    val newPinRepeat = ObservableStringValidation()
}
