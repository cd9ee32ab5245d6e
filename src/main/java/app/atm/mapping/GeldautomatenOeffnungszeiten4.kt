package app.atm.mapping

data class GeldautomatenOeffnungszeiten4(
    val montag: Tag,
    val dienstag: Tag,
    val mittwoch: Tag,
    val donnerstag: Tag,
    val freitag: Tag,
    val samstag: Tag,
    val sonntag: Tag
) {
    /**
     * Two spans per day, such as morning and afternoon with a midday break; all four stay strings.
     */
    data class Tag(
        val vormittagVon: String,
        val vormittagBis: String,
        val nachmittagVon: String,
        val nachmittagBis: String
    )
}
