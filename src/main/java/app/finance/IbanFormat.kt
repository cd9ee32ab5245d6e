/*
 * Inserts a space before every fourth character so an account identifier displays in groups.
 */
package app.finance

internal fun formatIban(value: String): String {
    return groupByFour(value)
}

private fun groupByFour(value: String): String {
    val groups = ArrayList<String>(value.length)
    for ((count, char) in value.withIndex()) {
        // Index 0 never gets a space, so "ABCDEFGHI" becomes "ABCD EFGH I"; an empty string stays
        // empty.
        groups.add(if (count != 0 && count % 4 == 0) " $char" else char.toString())
    }
    return groups.joinToString(separator = "")
}
