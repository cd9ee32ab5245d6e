/*
 * A fixed four-line form of a payment purpose. Unset lines default to empty strings, and lines
 * returns all four in order, empty ones included.
 */
package app.sepa

data class SepaPurpose4(
    val line1: String,
    val line2: String,
    val line3: String = "",
    val line4: String = "",
) {
    constructor() : this("", "", "", "")

    val lines get() = listOf(line1, line2, line3, line4)

    override fun toString() =
        "SepaVerwendungszweck4(line1=$line1, line2=$line2, line3=$line3, line4=$line4)"
}
