package app.konto.display

import app.finance.Iban
import app.finance.Money
import de.prirovik.ihb.bankingapp.json.Konto

/**
 * The display name is passed in separately and is not taken from konto.
 */
data class BankAccountDisplay(
    val konto: Konto,
    private val bezeichnung: String,
) : AccountDisplay() {

    private val iban: Iban = konto.iban

    /**
     * The balance is captured once from konto when the object is created.
     */
    private val saldo: Money = konto.saldo

    override fun bezeichnung(): String = bezeichnung

    override fun iban(): Iban = iban

    override fun saldo(): Money = saldo

    /**
     * Always reports "EUR" whatever konto holds, so isEuroAccount() is always true here.
     */
    override fun waehrung(): String = "EUR"

    override fun toString(): String = "SpardaAppKontoAnzeige(konto=$konto, bezeichnung=$bezeichnung)"
}
