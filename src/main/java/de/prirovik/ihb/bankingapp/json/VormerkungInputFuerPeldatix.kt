/*
 * Carries only iban, betrag and transaktionsArt, while barcode, timestamps and gebuehr appear only
 * in VormerkungFuerPeldatix.
 */
package de.prirovik.ihb.bankingapp.json

import app.finance.Iban
import app.finance.Money

@BackendJson
data class VormerkungInputFuerPeldatix(
    val iban: Iban,
    val betrag: Money,
    val transaktionsArt: TransaktionsArtFuerPeldatix,
)
