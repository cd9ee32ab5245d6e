package app.konto.display

/**
 * The id is public and is the value that formatGroupDisplay() hashes.
 */
data class BankAccountGroupDisplay(
    val id: String,
    private val bezeichnung: String,
    private val saldo: AmountCurrency?,
    private val konten: List<BankAccountDisplay>,
) : AccountGroupDisplay() {

    override fun bezeichnung(): String = bezeichnung

    override fun konten(): List<BankAccountDisplay> = konten

    override fun saldo(): AmountCurrency? = saldo

    override fun toString(): String =
        "SpardaAppKontoGroupAnzeige(id=$id, bezeichnung=$bezeichnung, saldo=$saldo, konten=$konten)"
}
