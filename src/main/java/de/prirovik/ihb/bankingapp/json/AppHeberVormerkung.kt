package de.prirovik.ihb.bankingapp.json

import app.finance.Money
import java.time.ZonedDateTime

/**
 * The raw amount stays private and is only exposed as a Money through getBetrag().
 */
@BackendJson
data class AppHeberVormerkung(
        private val betrag: Int,
        val ablaufzeitpunkt: ZonedDateTime) {
    fun getBetrag(): Money = Money(this.betrag.toString())
}
