/*
 * Carries the payee fields without the id or institution name that the stored payee types add.
 */
package de.prirovik.ihb.bankingapp.json

import app.finance.Bic
import app.finance.Iban
import app.sepa.SepaPurpose4

@BackendJson
data class EmpfaengerInput(
    val name: String,
    val iban: Iban,
    val bic: Bic,
    val verwendungszweck: SepaPurpose4,
    val vertrauenswuerdig: Boolean
)
