/*
 * Wraps a Konto as an AccountItem; iban and description are read from it once, when the object is
 * constructed.
 */
package app.konto.display

import app.finance.Iban
import de.prirovik.ihb.bankingapp.json.Konto

data class BankAccount(val konto: Konto) : AccountItem() {

    override val iban: Iban = konto.iban

    override val description: String = konto.bezeichnung

    override fun ibanText(): String = konto.iban.value

    override fun toString(): String = "SpardaAppKonto(konto=$konto)"
}
