/*
 * Seven fixed fields rather than a map, so no weekday can be missing or repeated.
 */
package app.atm.mapping

/**
 * Exactly one opening span per weekday; from and to stay unparsed strings.
 */
data class WeekHours(
    val monday: DayHours,
    val tuesday: DayHours,
    val wednesday: DayHours,
    val thursday: DayHours,
    val friday: DayHours,
    val saturday: DayHours,
    val sunday: DayHours
) {
    data class DayHours(val from: String, val to: String)
}
