package app.konto.display

import app.finance.Iban
import de.prirovik.ihb.bankingapp.json.Konto

data class BankAccount(val konto: Konto) : AccountItem() {

    /**
     * Copied from konto once at construction, so later reads return this value.
     */
    private val iban: Iban = konto.iban

    private val kontoBezeichnung: String = konto.bezeichnung

    override fun iban(): Iban = iban

    /**
     * Reads through konto rather than the cached iban field.
     */
    override fun ibanText(): String = konto.iban.value

    override fun bezeichnung(): String = kontoBezeichnung

    override fun toString(): String = "SpardaAppKonto(konto=$konto)"
}
