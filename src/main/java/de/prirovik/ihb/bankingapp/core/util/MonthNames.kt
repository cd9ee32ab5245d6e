/*
 * Looks up a full month name in the German locale from a 1-based index.
 */
package de.prirovik.ihb.bankingapp.core.util

import datetime.GermanTime
import java.text.DateFormatSymbols

object MonthNames {
    /**
     * Index 1 maps to months[0], the first month; an index of 0 or below throws an index
     * exception.
     */
    fun getMonthName(monthIndex: Int): String {
        val supportedLocale = GermanTime.germanLocale()
        val months = DateFormatSymbols(supportedLocale).months
        return months[monthIndex - 1]
    }
}
