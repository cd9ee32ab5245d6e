package app.konto.display

/**
 * An account group; bezeichnung may override the name from originalBezeichnung().
 */
sealed class AccountGroup {
    abstract fun id(): String
    abstract fun originalBezeichnung(): String
    abstract fun konten(): List<AccountItem>

    var bezeichnung: String? = null
}
