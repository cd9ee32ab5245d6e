/*
 * Holds one payee record with its id, account details, institution name and trust flag.
 */
package de.prirovik.ihb.bankingapp.json

import app.finance.Bic
import app.finance.Iban

@BackendJson
data class Empfaenger(
    val id: String,
    val name: String,
    val iban: Iban,
    val bic: Bic,
    val institut: String,
    val vertrauenswuerdig: Boolean
)
