/*
 * Turns raw EPC payment QR text into a parsed barcode. detectVersion reads the header lines
 * through EpcBarcode, and decode then builds a Version1Barcode or Version2Barcode from the result.
 * Null input or an unrecognized header gives null.
 */
package barcode

object BarcodeDecoder {

    fun decode(barcode: String?): ParsedBarcode? {
        if (barcode == null) return null
        val version = detectVersion(barcode)
        return when (version) {
            BarcodeVersion.Version1 -> Version1Barcode(barcode)
            BarcodeVersion.Version2 -> Version2Barcode(barcode)
            BarcodeVersion.Unknown -> null
        }
    }

    fun detectVersion(barcode: String?): BarcodeVersion {
        if (barcode != null) {
            val epcBarcode = EpcBarcode(barcode)

            if (epcBarcode.getServiceTag() == "BCD") {
                if (epcBarcode.getIdentification() == "SCT") {
                    // Only character set codes 1, 2 or 3 are accepted; any other value falls
                    // through to Unknown.
                    if (epcBarcode.getCharacterSet() == "1" || epcBarcode.getCharacterSet() == "2" || epcBarcode.getCharacterSet() == "3") {
                        // fromCode matches "001" and "002"; any other version text gives Unknown,
                        // so decode returns null.
                        return BarcodeVersion.fromCode(epcBarcode.getVersion())
                    }
                }
            }
        }
        return BarcodeVersion.Unknown
    }

}
