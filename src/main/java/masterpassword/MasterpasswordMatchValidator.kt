package masterpassword

import app.forms.LanbevoField
import app.validation.ObservableStringValidation
import app.validation6.ObservableStringValidator

/**
 * Checks that the repeated master password equals the master password ([LanbevoField]).
 */
class MasterpasswordMatchValidator(
    masterpasswordRepeat: ObservableStringValidation,
    private val masterpassword: ObservableStringValidation
) : ObservableStringValidator(masterpasswordRepeat, LanbevoField()) {

    override fun isValid(): Boolean {
        (getStringValidation() as LanbevoField).setLanbevo(masterpassword.value ?: "")
        return super.isValid()
    }
}
