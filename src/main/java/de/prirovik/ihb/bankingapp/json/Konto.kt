/*
 * Holds one account's summary fields as an immutable data class, with the account type given by
 * the nested Typ enum.
 */
package de.prirovik.ihb.bankingapp.json

import app.finance.AccountNumber
import app.finance.Bic
import app.finance.Iban
import app.finance.Money

@BackendJson
data class Konto(
    val typ: Typ,
    val iban: Iban,
    val bic: Bic,
    val kontonummer: AccountNumber,
    val blz: String,
    val bezeichnung: String,
    val saldo: Money,
    val umbuchungMoeglich: Boolean
) {
    /**
     * KontenKontoDetails reuses this enum for its own typ field.
     */
    @BackendJson
    enum class Typ {
        GiroKonto,
        SparKonto,
        KreditKartenKonto,
        KreditKonto
    }
}
