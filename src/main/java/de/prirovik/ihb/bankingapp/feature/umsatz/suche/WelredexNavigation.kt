/*
 * Modal navigation target that opens WelredexFragment and keeps the account plus a start and end
 * date as public values.
 */
package de.prirovik.ihb.bankingapp.feature.umsatz.suche

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation
import app.date.CalendarDate
import app.transactions.DateRange
import app.transactionsearch.WelredexFragment
import app.konto.display.AccountDisplay

class WelredexNavigation(val konto: AccountDisplay,
                            val startDate: CalendarDate,
                            val endDate: CalendarDate) : ModalFragmentNavigation(WelredexFragment::class.java) {
    /**
     * Secondary constructor that unpacks a DateRange into its start and end dates, so callers can
     * pass a range directly.
     */
    constructor(konto: AccountDisplay, umsaetzeRange: DateRange)
            : this(konto, umsaetzeRange.start, umsaetzeRange.end)
}
