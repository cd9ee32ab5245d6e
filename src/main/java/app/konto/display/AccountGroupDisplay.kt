package app.konto.display

/**
 * A group's saldo() may be null, so callers must handle that case.
 */
sealed class AccountGroupDisplay {
    abstract fun bezeichnung(): String
    abstract fun konten(): List<AccountDisplay>
    abstract fun saldo(): AmountCurrency?
}
