package app.konto.display

/**
 * The list is typed as BankAccount, so konten() returns only bank accounts.
 */
data class BankAccountGroup(
    private val id: String,
    private val originalBezeichnung: String,
    private val konten: List<BankAccount>,
) : AccountGroup() {

    override fun id(): String = id

    override fun originalBezeichnung(): String = originalBezeichnung

    override fun konten(): List<BankAccount> = konten

    /**
     * The output includes every account in konten, so it grows with the size of the group.
     */
    override fun toString(): String =
        "SpardaAppKontoGroup(id=$id, originalBezeichnung=$originalBezeichnung, konten=$konten)"
}
