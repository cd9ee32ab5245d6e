/*
 * The output uses the singlepaymentsepa authority, so PaymentUriParser.parse reads it back as a
 * SepaTransferUri.
 */
package app.payment

import android.net.Uri

/**
 * Builds a sepa uri string
 */
class SepaUriBuilder {
    fun buildSepaUri(name: String, iban: String, bic: String): String {
        return Uri
            .Builder()
            .scheme("bank")
            .authority("singlepaymentsepa")
            .appendQueryParameter("name", name)
            .appendQueryParameter("iban", iban)
            .appendQueryParameter("bic", bic)
            .toString()
    }
}
