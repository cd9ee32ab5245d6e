package de.prirovik.ihb.bankingapp.json.fremdbanken

import de.prirovik.ihb.bankingapp.model.types.Amount
import de.prirovik.ihb.bankingapp.model.types.Iban
import de.prirovik.ihb.bankingapp.model.types.date.Datum
import de.prirovik.ihb.bankingapp.json.BackendJson

/**
 * Every field is non-nullable, so each must be present in the data for an instance to be built.
 */
@BackendJson
data class FremdUmsatz(
    val id: String,
    val kontoId: String,
    val ibanGegenkonto: Iban,
    val buchungsdatum: Datum,
    val wertstellungsdatum: Datum,
    val verwendungszweck: List<String>,
    val betrag: Amount,
    val waehrung: String,
    val nameGegenkonto: String
)
