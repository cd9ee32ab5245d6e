package app.payment

import android.net.Uri

/**
 * Holds the information of a payment uri
 */
abstract class PaymentUri(protocol: String) {
    private val uri: Uri

    /**
     * The only constructor needs the uri
     * @param protocol The full protocol string
     */
    init {
        // Parsed once; subclasses read values only through getQueryParameter.
        uri = Uri.parse(protocol)
    }

    /**
     * Returns null when the key is absent.
     */
    protected fun getQueryParameter(key: String): String? {
        return uri.getQueryParameter(key)
    }
}
