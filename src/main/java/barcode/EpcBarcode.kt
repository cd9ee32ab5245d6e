/*
 * Reads the four EPC header lines (service tag, version, character set and identification) by
 * fixed line index, which BarcodeDecoder.detectVersion needs to recognize a payment code.
 */
package barcode

class EpcBarcode(barcode: String) : BarcodeParser(barcode) {

    fun getServiceTag(): String {
        return getMandatoryField(EpcField.ServiceTag)
    }

    fun getVersion(): String {
        return getMandatoryField(EpcField.Version)
    }

    fun getCharacterSet(): String {
        return getMandatoryField(EpcField.CharacterSet)
    }

    fun getIdentification(): String {
        return getMandatoryField(EpcField.Identification)
    }

    private fun getMandatoryField(mandatoryKey: EpcField): String {
        return getField(mandatoryKey.index)
    }

    /**
     * Each index is a line position after splitting, and an absent line reads as an empty string
     * through getField.
     */
    private enum class EpcField(val index: Int) {

        ServiceTag(0),
        Version(1),
        CharacterSet(2),
        Identification(3),

    }

}
