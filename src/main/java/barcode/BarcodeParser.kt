/*
 * Splits barcode text into lines that subclasses read by zero-based index.
 */
package barcode

abstract class BarcodeParser(barcode: String) {

    private val fields: Array<String>

    init {
        fields = barcode.split(detectLineSeparator(barcode).toRegex()).toTypedArray()
    }

    // Missing fields are returned as an empty string.
    fun getField(index: Int): String {
        return if (index < fields.size) fields[index] else ""
    }

    companion object {

        private fun detectLineSeparator(barcode: String): String {
            // CRLF is used as soon as any CRLF appears, so lone LF characters in mixed text stay
            // inside fields.
            return if (!barcode.contains("\r\n")) "\n" else "\r\n"
        }

    }

}
