/*
 * Holds the payee, account, optional amount and purpose from a scanned code, and is Serializable
 * so it fits in Bundles and Intent extras.
 */
package app.transfer.scan

import app.finance.Bic
import app.finance.Iban
import app.finance.Money
import app.sepa.SepaPurpose
import java.io.Serializable

class TransferData(val empfaenger: String, val iban: Iban, val bic: Bic, val betrag: Money?, val verwendungszweck: SepaPurpose) :  Serializable
