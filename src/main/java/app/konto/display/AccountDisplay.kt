package app.konto.display

import app.finance.Iban
import app.finance.Money
import de.prirovik.ihb.bankingapp.json.Konto

/**
 * Read-only display form of an account: its title, IBAN, balance, currency and the account itself.
 */
sealed class AccountDisplay {
    abstract val title: String
    abstract val iban: Iban
    abstract val balance: Money
    abstract val currency: String
    abstract val konto: Konto
}
