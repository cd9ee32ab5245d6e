/*
 * Holds one booking record: counter-account IBAN and name, booking and value dates, purpose lines,
 * amount and a separate currency string.
 */
package de.prirovik.ihb.bankingapp.json.fremdbanken

import app.finance.Money
import app.finance.Iban
import app.date.ModernDate
import de.prirovik.ihb.bankingapp.json.BackendJson

@BackendJson
data class FremdUmsatz(
    val id: String,
    val kontoId: String,
    val ibanGegenkonto: Iban,
    val buchungsdatum: ModernDate,
    val wertstellungsdatum: ModernDate,
    val verwendungszweck: List<String>,
    val betrag: Money,
    val waehrung: String,
    val nameGegenkonto: String
)
