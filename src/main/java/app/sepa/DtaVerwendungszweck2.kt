package app.sepa

/**
 * Verwendungszweck of an Umbuchung: two lines, sent as a JSON array.
 */
data class DtaVerwendungszweck2(
    val line1: String,
    val line2: String,
) {
    /**
     * Always two entries, with empty strings kept.
     */
    val lines get() = listOf(line1, line2)
}
