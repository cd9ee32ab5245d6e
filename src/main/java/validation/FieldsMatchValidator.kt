/*
 * Checks one field against another by loading the other field's current text into the LanbevoField
 * rule before each base check.
 */
package validation

import app.forms.LanbevoField
import app.validation.ObservableStringValidation
import app.validation6.ObservableStringValidator

/**
 * Checks that a field holds the same text as another one, such as a repeated PIN or master
 * password ([LanbevoField] reports "unequal" otherwise).
 */
class FieldsMatchValidator(
    field: ObservableStringValidation,
    private val otherField: ObservableStringValidation
) : ObservableStringValidator(field, LanbevoField()) {

    /**
     * The other text is set anew on every call, so later edits to it count; a null value is
     * compared as empty text.
     */
    override fun isValid(): Boolean {
        (getStringValidation() as LanbevoField).setLanbevo(otherField.value ?: "")
        return super.isValid()
    }
}
