package app.konto.display

import app.finance.Iban

/**
 * Base type for account entries that can carry a user label and a checked state.
 */
sealed class AccountItem {
    abstract fun iban(): Iban
    abstract fun ibanText(): String
    abstract fun bezeichnung(): String

    /**
     * Mutable and nullable, separate from bezeichnung(), which returns a non-null name.
     */
    var bezeichnung: String? = null
    var checked: Boolean = false
}
