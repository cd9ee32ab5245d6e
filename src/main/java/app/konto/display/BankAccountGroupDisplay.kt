/*
 * Concrete group display holding an id, a title, an optional AmountCurrency balance and its bank
 * account displays; title simply returns groupTitle.
 */
package app.konto.display

data class BankAccountGroupDisplay(
    val id: String,
    private val groupTitle: String,
    override val balance: AmountCurrency?,
    override val accounts: List<BankAccountDisplay>,
) : AccountGroupDisplay() {

    override val title: String get() = groupTitle

    override fun toString(): String =
        "SpardaAppKontoGroupAnzeige(id=$id, bezeichnung=$groupTitle, saldo=$balance, konten=$accounts)"
}
