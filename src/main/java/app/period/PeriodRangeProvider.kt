/*
 * Supplies the selectable month range for a full or partial year.
 */
package app.period

import de.prirovik.ihb.bankingapp.json.Ausfuehrungsperiode

interface PeriodRangeProvider {
    fun getMonthRange(fullYear: Boolean): IntArray

    companion object Defaults {
        /**
         * Months1 is what getDefaultPeriod always returns.
         */
        private val DEFAULT_PERIOD: Ausfuehrungsperiode = Ausfuehrungsperiode.Months1
        fun getDefaultPeriod(): Ausfuehrungsperiode {
            return DEFAULT_PERIOD
        }
    }
}
