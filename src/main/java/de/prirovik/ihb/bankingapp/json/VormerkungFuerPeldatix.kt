package de.prirovik.ihb.bankingapp.json

import app.finance.Iban
import app.finance.Money
import java.time.LocalDateTime

/**
 * Output counterpart of VormerkungInputFuerPeldatix, adding barcode, timestamps and gebuehr
 * alongside betrag.
 */
@BackendJson
data class VormerkungFuerPeldatix(
    val iban: Iban,
    val barcode: String,
    val erstelltAm: LocalDateTime,
    val gueltigBis: LocalDateTime,
    val betrag: Money,
    val gebuehr: Money,
    val transaktionsArt: TransaktionsArtFuerPeldatix,
)
