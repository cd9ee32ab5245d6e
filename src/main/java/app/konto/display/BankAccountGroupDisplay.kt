package app.konto.display

/**
 * The id is public and is the value that formatGroupDisplay() hashes.
 */
data class BankAppKontoGroupAnzeige(
    val id: String,
    private val bezeichnung: String,
    private val saldo: BetragWaehrung?,
    private val konten: List<BankAppKontoAnzeige>,
) : AppKontoGroupAnzeige() {

    override fun bezeichnung(): String = bezeichnung

    override fun konten(): List<BankAppKontoAnzeige> = konten

    override fun saldo(): BetragWaehrung? = saldo

    override fun toString(): String =
        "SpardaAppKontoGroupAnzeige(id=$id, bezeichnung=$bezeichnung, saldo=$saldo, konten=$konten)"
}
