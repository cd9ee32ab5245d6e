package text

/**
 * The lines in their order, empty lines kept, as the list that is written to a JSON array.
 */
fun List<String>.toLineList(): List<String> = toList()
