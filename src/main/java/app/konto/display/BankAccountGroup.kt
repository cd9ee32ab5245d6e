package app.konto.display

/**
 * The list is typed as BankAccount, so accounts holds only bank accounts.
 */
data class BankAccountGroup(
    override val id: String,
    override val originalName: String,
    override val accounts: List<BankAccount>,
) : AccountGroup() {

    /**
     * The output includes every account in accounts, so it grows with the size of the group.
     */
    override fun toString(): String =
        "SpardaAppKontoGroup(id=$id, originalBezeichnung=$originalName, konten=$accounts)"
}
