/*
 * Turns the per-day opening times of an AddressItem memo record into labelled display entries for
 * ATM details. toWeekHours and toSplitWeekHours copy the memo's nullable times into WeekHours or
 * WeekHoursDetailed and replace each null with an empty string. That way later checks only have to
 * test for emptiness. toDayEntries and toSplitDayEntries then call continuousHours or splitHours
 * once per weekday, from Monday to Sunday. listOfNotNull drops every day that returned null, so
 * the list keeps weekday order but may hold anywhere from zero to seven entries.
 */
package app.atm.mapping

import android.content.Context
import androidx.annotation.StringRes
import de.prirovik.ihb.bankingapp.json.yellowmap.AddressItem
import de.prirovik.ihb.mobile.app.R

/**
 * Returns an entry only when both from and to are non-empty. For example, from "08:00" with an
 * empty to gives null, and that day then disappears from the list built by toDayEntries.
 */
internal fun WeekHours.DayHours.continuousHours(context: Context, @StringRes nameRes: Int): AtmDetails.OpeningHours? {
    // The day label is resolved before the times are checked, so it is looked up even for days
    // that end up as null.
    val name = context.getString(nameRes)
    val time = if (from.isNotEmpty() && to.isNotEmpty()) {
        context.getString(R.string.geldautomaten_details_oeffnungszeiten_durchgehend, from, to)
    } else {
        null
    }
    return time?.let { AtmDetails.OpeningHours(name = name, text = it) }
}

/**
 * The branches are tested from top to bottom, so the first complete pair wins. For example, a
 * morning of 09:00 to 12:00 with an afternoon start of 14:00 and an empty afternoon end falls to
 * the second branch. That branch formats only 09:00 and 12:00, and the lone afternoon start is
 * dropped.
 */
internal fun WeekHoursDetailed.DayHoursSplit.splitHours(context: Context, @StringRes nameRes: Int): AtmDetails.OpeningHours? {
    val name = context.getString(nameRes)
    val time = when {
        // All four times are present, so both periods are formatted into one text with the
        // four-argument resource.
        morningStart.isNotEmpty() && morningEnd.isNotEmpty() && afternoonStart.isNotBlank() && afternoonEnd.isNotEmpty() ->
            context.getString(R.string.geldautomaten_details_oeffnungszeiten_mittagspause, morningStart, morningEnd, afternoonStart, afternoonEnd)

        // Reached when the afternoon pair is incomplete; the morning pair alone is shown with the
        // two-argument resource.
        morningStart.isNotEmpty() && morningEnd.isNotEmpty() ->
            context.getString(R.string.geldautomaten_details_oeffnungszeiten_durchgehend, morningStart, morningEnd)

        // Reached only when the morning pair is incomplete, so a day with only afternoon times
        // still gets an entry.
        afternoonStart.isNotEmpty() && afternoonEnd.isNotEmpty() ->
            context.getString(R.string.geldautomaten_details_oeffnungszeiten_durchgehend, afternoonStart, afternoonEnd)

        else -> null
    }

    return time?.let { AtmDetails.OpeningHours(name = name, text = it) }
}

/**
 * Each weekday takes its own From/Until pair; orEmpty turns a missing value into "", which
 * continuousHours treats as no time.
 */
internal fun AddressItem.BasicData.MemoItem.toWeekHours(): WeekHours = WeekHours(
    monday = WeekHours.DayHours(openingHoursMondayFrom.orEmpty(), openingHoursMondayUntil.orEmpty()),
    tuesday = WeekHours.DayHours(openingHoursTuesdayFrom.orEmpty(), openingHoursTuesdayUntil.orEmpty()),
    wednesday = WeekHours.DayHours(openingHoursWednesdayFrom.orEmpty(), openingHoursWednesdayUntil.orEmpty()),
    thursday = WeekHours.DayHours(openingHoursThursdayFrom.orEmpty(), openingHoursThursdayUntil.orEmpty()),
    friday = WeekHours.DayHours(openingHoursFridayFrom.orEmpty(), openingHoursFridayUntil.orEmpty()),
    saturday = WeekHours.DayHours(openingHoursSaturdayFrom.orEmpty(), openingHoursSaturdayUntil.orEmpty()),
    sunday = WeekHours.DayHours(openingHoursSundayFrom.orEmpty(), openingHoursSundayUntil.orEmpty()),
)

/**
 * Reads the separate Morning and Afternoon memo fields rather than the ones toWeekHours uses.
 * Nulls become "" so that splitHours can fall back to whichever half is complete.
 */
internal fun AddressItem.BasicData.MemoItem.toSplitWeekHours(): WeekHoursDetailed = WeekHoursDetailed(
    monday = WeekHoursDetailed.DayHoursSplit(
        morningStart = openingHoursMondayMorningFrom.orEmpty(),
        morningEnd = openingHoursMondayMorningUntil.orEmpty(),
        afternoonStart = openingHoursMondayAfternoonFrom.orEmpty(),
        afternoonEnd = openingHoursMondayAfternoonUntil.orEmpty(),
    ),
    tuesday = WeekHoursDetailed.DayHoursSplit(
        morningStart = openingHoursTuesdayMorningFrom.orEmpty(),
        morningEnd = openingHoursTuesdayMorningUntil.orEmpty(),
        afternoonStart = openingHoursTuesdayAfternoonFrom.orEmpty(),
        afternoonEnd = openingHoursTuesdayAfternoonUntil.orEmpty(),
    ),
    wednesday = WeekHoursDetailed.DayHoursSplit(
        morningStart = openingHoursWednesdayMorningFrom.orEmpty(),
        morningEnd = openingHoursWednesdayMorningUntil.orEmpty(),
        afternoonStart = openingHoursWednesdayAfternoonFrom.orEmpty(),
        afternoonEnd = openingHoursWednesdayAfternoonUntil.orEmpty(),
    ),
    thursday = WeekHoursDetailed.DayHoursSplit(
        morningStart = openingHoursThursdayMorningFrom.orEmpty(),
        morningEnd = openingHoursThursdayMorningUntil.orEmpty(),
        afternoonStart = openingHoursThursdayAfternoonFrom.orEmpty(),
        afternoonEnd = openingHoursThursdayAfternoonUntil.orEmpty(),
    ),
    friday = WeekHoursDetailed.DayHoursSplit(
        morningStart = openingHoursFridayMorningFrom.orEmpty(),
        morningEnd = openingHoursFridayMorningUntil.orEmpty(),
        afternoonStart = openingHoursFridayAfternoonFrom.orEmpty(),
        afternoonEnd = openingHoursFridayAfternoonUntil.orEmpty(),
    ),
    saturday = WeekHoursDetailed.DayHoursSplit(
        morningStart = openingHoursSaturdayMorningFrom.orEmpty(),
        morningEnd = openingHoursSaturdayMorningUntil.orEmpty(),
        afternoonStart = openingHoursSaturdayAfternoonFrom.orEmpty(),
        afternoonEnd = openingHoursSaturdayAfternoonUntil.orEmpty(),
    ),
    sunday = WeekHoursDetailed.DayHoursSplit(
        morningStart = openingHoursSundayMorningFrom.orEmpty(),
        morningEnd = openingHoursSundayMorningUntil.orEmpty(),
        afternoonStart = openingHoursSundayAfternoonFrom.orEmpty(),
        afternoonEnd = openingHoursSundayAfternoonUntil.orEmpty(),
    ),
)

/**
 * The order of the arguments fixes the display order, and each resource id becomes that entry's
 * day label. If no day has both times, the result is an empty list.
 */
internal fun WeekHours.toDayEntries(context: Context): List<AtmDetails.OpeningHours> = listOfNotNull(
    monday.continuousHours(context, R.string.geldautomaten_details_oeffnungszeiten_moday),
    tuesday.continuousHours(context, R.string.geldautomaten_details_oeffnungszeiten_tuesday),
    wednesday.continuousHours(context, R.string.geldautomaten_details_oeffnungszeiten_wednesday),
    thursday.continuousHours(context, R.string.geldautomaten_details_oeffnungszeiten_thursday),
    friday.continuousHours(context, R.string.geldautomaten_details_oeffnungszeiten_friday),
    saturday.continuousHours(context, R.string.geldautomaten_details_oeffnungszeiten_saturday),
    sunday.continuousHours(context, R.string.geldautomaten_details_oeffnungszeiten_sunday),
)

/**
 * Follows the same per-day pattern as toDayEntries, but uses splitHours, so each day may show one
 * or two periods.
 */
internal fun WeekHoursDetailed.toSplitDayEntries(context: Context): List<AtmDetails.OpeningHours> = listOfNotNull(
    monday.splitHours(context, R.string.geldautomaten_details_oeffnungszeiten_moday),
    tuesday.splitHours(context, R.string.geldautomaten_details_oeffnungszeiten_tuesday),
    wednesday.splitHours(context, R.string.geldautomaten_details_oeffnungszeiten_wednesday),
    thursday.splitHours(context, R.string.geldautomaten_details_oeffnungszeiten_thursday),
    friday.splitHours(context, R.string.geldautomaten_details_oeffnungszeiten_friday),
    saturday.splitHours(context, R.string.geldautomaten_details_oeffnungszeiten_saturday),
    sunday.splitHours(context, R.string.geldautomaten_details_oeffnungszeiten_sunday)
)
