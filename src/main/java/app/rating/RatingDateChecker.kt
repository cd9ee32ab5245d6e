/*
 * True only when today is strictly later than lastDate moved forward by months.
 */
package app.rating

import java.time.LocalDate

fun isAfterMonths(
    today: LocalDate,
    lastDate: LocalDate,
    months: Long,
): Boolean = today.isAfter(lastDate.plusMonths(months))
