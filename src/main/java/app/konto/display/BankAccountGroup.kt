package app.konto.display

/**
 * The list is typed as BankAppKonto, so konten() returns only bank accounts.
 */
data class BankAppKontoGroup(
    private val id: String,
    private val originalBezeichnung: String,
    private val konten: List<BankAppKonto>,
) : AppKontoGroup() {

    override fun id(): String = id

    override fun originalBezeichnung(): String = originalBezeichnung

    override fun konten(): List<BankAppKonto> = konten

    /**
     * The output includes every account in konten, so it grows with the size of the group.
     */
    override fun toString(): String =
        "SpardaAppKontoGroup(id=$id, originalBezeichnung=$originalBezeichnung, konten=$konten)"
}
