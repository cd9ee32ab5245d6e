/*
 * Extends ZendetixInput with one required date, datumErsteAusfuehrung. The secondary constructor
 * adds it to an existing input, and toBase drops it again, so a round trip keeps the other eight
 * fields unchanged.
 */
package de.prirovik.ihb.bankingapp.json

import app.date.ModernDate
import app.finance.Bic
import app.finance.Iban
import app.finance.Money
import app.sepa.OrderPurpose

@BackendJson
data class ZendetixInputCreate(
    val empfaenger: String,
    val betrag: Money,
    val iban: Iban,
    val bic: Bic,
    val verwendungszweck: OrderPurpose,
    val ausfuehrungsperiode: Ausfuehrungsperiode,
    val datumErsteAusfuehrung: ModernDate,
    val datumLetzteAusfuehrung: ModernDate?,
    val fraudId: String
) {
    /**
     * Arguments are positional, so reordering the primary parameters would silently swap
     * same-typed dates or strings.
     */
    constructor(input: ZendetixInput, datumErsteAusfuehrung: ModernDate) : this(
        input.empfaenger,
        input.betrag,
        input.iban,
        input.bic,
        input.verwendungszweck,
        input.ausfuehrungsperiode,
        datumErsteAusfuehrung,
        input.datumLetzteAusfuehrung,
        input.fraudId
    )

    /**
     * Drops datumErsteAusfuehrung; the result equals the input originally passed in.
     */
    fun toBase() = ZendetixInput(
        empfaenger,
        betrag,
        iban,
        bic,
        verwendungszweck,
        ausfuehrungsperiode,
        datumLetzteAusfuehrung,
        fraudId
    )
}
