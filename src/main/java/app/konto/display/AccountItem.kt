package app.konto.display

import app.finance.Iban

/**
 * Base type for account entries that can carry a user label and a checked state.
 */
sealed class AccountItem {
    abstract val iban: Iban
    abstract fun ibanText(): String
    abstract val description: String

    /**
     * Mutable and nullable, separate from description, which is the non-null name of the account.
     */
    var label: String? = null
    var selected: Boolean = false
}
