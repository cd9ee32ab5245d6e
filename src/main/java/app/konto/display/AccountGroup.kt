package app.konto.display

/**
 * An account group; name may override originalName.
 */
sealed class AccountGroup {
    abstract val id: String
    abstract val originalName: String
    abstract val accounts: List<AccountItem>

    var name: String? = null
}
