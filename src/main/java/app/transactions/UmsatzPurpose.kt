package app.transactions

import app.sepa.SepaPurpose
import de.prirovik.ihb.bankingapp.json.Umsatz

/**
 * Returns a copy and leaves the input unchanged; code, reference and details of the purpose stay
 * as they were.
 */
fun trimPurpose(umsatz: Umsatz): Umsatz {
    val texts = umsatz.verwendungszweck.text
    val empfaenger = umsatz.empfaenger
    // swaps the purpose text and the recipient
    return umsatz.copy(
        empfaenger = texts,
        verwendungszweck = SepaPurpose(
            umsatz.verwendungszweck.code,
            empfaenger,
            umsatz.verwendungszweck.reference,
            umsatz.verwendungszweck.details
        )
    )
}
