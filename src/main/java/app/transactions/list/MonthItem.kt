/*
 * Month header row labelled with the MonthNames name of its month followed by the year; its type
 * is 0.
 */
package app.transactions.list

import de.prirovik.ihb.bankingapp.core.util.MonthNames
import java.time.LocalDate

class MonthItem(private val monthDate: LocalDate) : ListItem(0) {
    fun getMonthLabel(): String = "${getMonthName()} ${monthDate.year}"

    fun getMonthName(): String {
        val monthName = MonthNames.getMonthName(monthDate.monthValue)
        return monthName
    }
}
