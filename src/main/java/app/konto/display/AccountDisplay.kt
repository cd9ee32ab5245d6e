package app.konto.display

import app.finance.Iban
import app.finance.Money

/**
 * Read-only display form of an account: its name, IBAN, balance and currency.
 */
sealed class AccountDisplay {
    abstract fun bezeichnung(): String
    abstract fun iban(): Iban
    abstract fun saldo(): Money
    abstract fun waehrung(): String
}
