/*
 * Same fixed seven-day layout as WeekHours, but each day holds a DayHoursSplit with two spans
 * instead of one from-to pair.
 */
package app.atm.mapping

data class WeekHoursDetailed(
    val monday: DayHoursSplit,
    val tuesday: DayHoursSplit,
    val wednesday: DayHoursSplit,
    val thursday: DayHoursSplit,
    val friday: DayHoursSplit,
    val saturday: DayHoursSplit,
    val sunday: DayHoursSplit
) {
    /**
     * Two spans per day, such as morning and afternoon with a midday break; all four stay strings.
     */
    data class DayHoursSplit(
        val morningStart: String,
        val morningEnd: String,
        val afternoonStart: String,
        val afternoonEnd: String
    )
}
