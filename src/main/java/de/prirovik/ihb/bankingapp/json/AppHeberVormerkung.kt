package de.prirovik.ihb.bankingapp.json

import de.prirovik.ihb.bankingapp.common.model.Amount
import java.time.ZonedDateTime

/**
 * The raw amount stays private and is only exposed as an Amount through getBetrag().
 */
@BackendJson
data class AppHeberVormerkung(
        private val betrag: Int,
        val ablaufzeitpunkt: ZonedDateTime) {
    fun getBetrag(): Amount = Amount.of(this.betrag)
}
