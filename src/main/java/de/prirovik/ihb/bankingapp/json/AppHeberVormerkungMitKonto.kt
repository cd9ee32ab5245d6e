package de.prirovik.ihb.bankingapp.json

import de.prirovik.ihb.bankingapp.common.model.Amount
import de.prirovik.ihb.bankingapp.common.model.Iban
import java.time.ZonedDateTime

/**
 * Like AppHeberVormerkung, but also carries the account IBAN.
 */
@BackendJson
data class AppHeberVormerkungMitKonto(
        private val betrag: Int,
        val konto: Iban,
        val ablaufzeitpunkt: ZonedDateTime) {
    fun getBetrag(): Amount = Amount.of(this.betrag)
}
