package app.konto.display

/**
 * All account groups of the user as loaded, before hidden accounts are filtered out.
 */
data class AccountChange(
    val groups: List<AccountGroup>,
)
