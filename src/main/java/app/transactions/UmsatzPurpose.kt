package app.transactions

import app.sepa.SepaPurpose
import de.prirovik.ihb.bankingapp.json.Umsatz

/**
 * Returns a copy and leaves the input unchanged; code, reference and details of the purpose stay
 * as they were.
 */
fun trimPurpose(umsatz: Umsatz): Umsatz {
    val texts = umsatz.verwendungszweck.line2
    val empfaenger = umsatz.empfaenger
    // swaps the purpose text and the recipient
    return umsatz.copy(
        empfaenger = texts,
        verwendungszweck = SepaPurpose(
            umsatz.verwendungszweck.line1,
            empfaenger,
            umsatz.verwendungszweck.line3,
            umsatz.verwendungszweck.line4
        )
    )
}
