/*
 * Backend JSON record pairing a konto Iban and an ablaufzeitpunkt with a private integer betrag.
 */
package de.prirovik.ihb.bankingapp.json

import app.finance.Money
import app.finance.Iban
import java.time.ZonedDateTime

@BackendJson
data class AppHeberVormerkungMitKonto(
        private val betrag: Int,
        val konto: Iban,
        val ablaufzeitpunkt: ZonedDateTime) {
    /**
     * Builds Money from the decimal string, so 250 becomes Money("250").
     */
    fun getBetrag(): Money = Money(this.betrag.toString())
}
