/*
 * Holds a recipient's name, IBAN, BIC, institut and SepaPurpose as one Serializable value.
 */
package app.payment.recipient

import app.sepa.SepaPurpose
import java.io.Serializable

data class RecipientPreset(
    val name: String,
    val iban: String,
    val bic: String,
    val institut: String,
    val verwendungszweck: SepaPurpose,
) : Serializable
