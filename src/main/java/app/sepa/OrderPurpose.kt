package app.sepa

/**
 * Verwendungszweck of a standing order: two lines, sent as a JSON array.
 */
data class OrderPurpose(
    val line1: String,
    val line2: String,
) {
    /**
     * Always two entries, with empty strings kept.
     */
    val lines get() = listOf(line1, line2)
}
