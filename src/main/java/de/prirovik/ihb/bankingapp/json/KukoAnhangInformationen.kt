package de.prirovik.ihb.bankingapp.json

/**
 * Size is an Int, so the largest representable value is 2,147,483,647 bytes.
 */
@BackendJson
data class KukoAnhangInformationen(
    val id: String,
    val dateiname: String,
    val mimeType: String,
    val groesseInBytes: Int
)
