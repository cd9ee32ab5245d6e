/*
 * Data class for a transfer to an IBAN with amount, purpose and fraudId; kennwort is optional and
 * may be null.
 */
package de.prirovik.ihb.bankingapp.json

import app.finance.Iban
import app.finance.Money
import app.sepa.DtaVerwendungszweck2

@BackendJson
data class UmbuchungInput(
    val iban: Iban,
    val betrag: Money,
    val verwendungszweck: DtaVerwendungszweck2,
    val kennwort: String?,
    val fraudId: String,
)
