/*
 * Holds payment purpose text as lines of at most 35 characters, but only the single-string
 * constructor enforces this by chunking, so 80 characters become lines of 35, 35 and 10. Missing
 * lines read as empty strings.
 */
package app.sepa

data class SepaPurpose(
    /** immutable list of maximum 35 characters each */
    val list: List<String> = emptyList()
) {
    constructor(vararg lines: String) : this(listOf(*lines))
    constructor(text: String) : this(text.chunked(35))
    val line1 get() = lineAt(0)
    val line2 get() = lineAt(1)
    val line3 get() = lineAt(2)
    val line4 get() = lineAt(3)

    private fun lineAt(index: Int) = if (index in list.indices) list[index] else ""

    /**
     * Lines after the fourth are dropped.
     */
    fun toFourLines() = SepaPurpose4(line1, line2, line3, line4)
    fun hasText() = list.any { it.isNotEmpty() }

    override fun toString() = "SepaVerwendungszweck(list=$list)"

    companion object
}
