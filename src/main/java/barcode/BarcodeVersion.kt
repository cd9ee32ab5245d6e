/*
 * Maps the EPC version line to a known version. fromCode scans the entries in declaration order
 * and returns Unknown when no code matches.
 */
package barcode

enum class BarcodeVersion(val version: String) {
    Unknown(""),
    Version1("001"),
    Version2("002");

    companion object {
        fun fromCode(version: String): BarcodeVersion {
            for (barcodeVersion in values()) {
                if (barcodeVersion.version == version) {
                    return barcodeVersion
                }
            }
            return Unknown
        }
    }
}
