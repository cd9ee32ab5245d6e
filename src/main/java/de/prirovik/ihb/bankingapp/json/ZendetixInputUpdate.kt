/*
 * Extends ZendetixInput with one required date, datumNaechsteAusfuehrung. The secondary
 * constructor adds it to an existing input, and toBase strips it again, so converting back and
 * forth preserves the other eight fields.
 */
package de.prirovik.ihb.bankingapp.json

import app.date.ModernDate
import app.finance.Bic
import app.finance.Iban
import app.finance.Money
import app.sepa.OrderPurpose

@BackendJson
data class ZendetixInputUpdate(
    val empfaenger: String,
    val betrag: Money,
    val iban: Iban,
    val bic: Bic,
    val verwendungszweck: OrderPurpose,
    val ausfuehrungsperiode: Ausfuehrungsperiode,
    val datumNaechsteAusfuehrung: ModernDate,
    val datumLetzteAusfuehrung: ModernDate?,
    val fraudId: String
) {
    /**
     * Positional copy: reordering the primary parameters would silently swap same-typed dates or
     * strings.
     */
    constructor(input: ZendetixInput, datumNaechsteAusfuehrung: ModernDate) : this(
        input.empfaenger,
        input.betrag,
        input.iban,
        input.bic,
        input.verwendungszweck,
        input.ausfuehrungsperiode,
        datumNaechsteAusfuehrung,
        input.datumLetzteAusfuehrung,
        input.fraudId
    )

    /**
     * Drops datumNaechsteAusfuehrung; the result equals the input originally passed in.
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
