package barcode

class EpcPayloadBuilder {

    // One field per line: service tag, version, character set, identification, BIC, name, IBAN.
    fun buildPayload(name: String, iban: String, bic: String): String {
        // trimIndent removes the common indentation and the leading and trailing blank lines.
        return """
             BCD
             $VERSION
             1
             SCT
             $bic
             $name
             $iban
             """.trimIndent()
    }

    companion object {
        private val VERSION: String = BarcodeVersion.Version2.version
    }

}
