package app.konto.display

import app.finance.Iban
import app.finance.Money
import de.prirovik.ihb.bankingapp.json.Konto

/**
 * The display title is passed in separately and is not taken from konto.
 */
data class BankAccountDisplay(
    override val konto: Konto,
    private val accountTitle: String,
) : AccountDisplay() {

    override val iban: Iban = konto.iban

    /**
     * The balance is captured once from konto when the object is created.
     */
    override val balance: Money = konto.saldo

    override val title: String get() = accountTitle

    /**
     * Always reports "EUR" whatever konto holds, so isEuroAccount() is always true here.
     */
    override val currency: String get() = "EUR"

    override fun toString(): String = "SpardaAppKontoAnzeige(konto=$konto, bezeichnung=$accountTitle)"
}
