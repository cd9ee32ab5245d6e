/*
 * Data class for one target account: recipient, IBAN, BIC, institut and bezeichnung, none of them
 * nullable.
 */
package de.prirovik.ihb.bankingapp.json

import app.finance.Bic
import app.finance.Iban

@BackendJson
data class UmbuchungZielkonto(
    val empfaenger: String,
    val iban: Iban,
    val bic: Bic,
    val institut: String,
    val bezeichnung: String,
)
