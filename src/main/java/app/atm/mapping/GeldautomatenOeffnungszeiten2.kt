package app.atm.mapping

/**
 * Exactly one opening span per weekday; von and bis stay unparsed strings.
 */
data class GeldautomatenOeffnungszeiten2(
    val montag: Tag,
    val dienstag: Tag,
    val mittwoch: Tag,
    val donnerstag: Tag,
    val freitag: Tag,
    val samstag: Tag,
    val sonntag: Tag
) {
    data class Tag(val von: String, val bis: String)
}
