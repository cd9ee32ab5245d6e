/*
 * Holds a stored payee with id, account, institution, trust flag and a saved purpose text.
 */
package de.prirovik.ihb.bankingapp.json

import app.finance.Bic
import app.finance.Iban
import app.sepa.SepaPurpose4

@BackendJson
data class EmpfaengerDetails(
    val id: String,
    val name: String,
    val iban: Iban,
    val bic: Bic,
    val institut: String,
    val verwendungszweck: SepaPurpose4,
    val vertrauenswuerdig: Boolean
)
