package app.konto.display

/**
 * A group's balance may be null, so callers must handle that case.
 */
sealed class AccountGroupDisplay {
    abstract val title: String
    abstract val accounts: List<AccountDisplay>
    abstract val balance: AmountCurrency?
}
