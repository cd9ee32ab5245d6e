/*
 * Turns a payment URI string into a typed object, choosing the type from the URI's authority.
 */
package app.payment

import android.net.Uri

object PaymentUriParser {
    fun parse(protocol: String?): SepaTransferUri? {
        if (protocol == null) return null
        val type = detectType(protocol)
        var result: SepaTransferUri? = null
        // Only the SepaTorsafen type produces a result; every other type, Unknown included,
        // returns null.
        when (type) {
            PaymentType.SepaTorsafen -> result = SepaTransferUri(protocol)
            else -> {
            }
        }
        return result
    }

    fun detectType(protocol: String?): PaymentType {
        if (protocol != null) {
            val uri = Uri.parse(protocol)
            if (uri != null) {
                val authority = uri.getAuthority()
                if (authority != null) {
                    return PaymentType.fromValue(authority)
                }
            }
        }
        return PaymentType.Unknown
    }
}
