/*
 * Declares the turnover operations on an account: a date range listing, a filtered search that
 * answers with a FreigabeVerfahren, and a read of that search's results, each reported through a
 * ResultCallback2.
 */
package de.prirovik.ihb.bankingapp.feature.umsatz

import app.callbacks.ResultCallback2
import app.date.CalendarDate
import app.finance.Iban
import app.finance.Money
import de.prirovik.ihb.bankingapp.json.Buchungsart
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.Umsaetze

interface UmsatzService {

    fun getUmsaetzeByDate(iban: Iban, datumMin: CalendarDate, datumMax: CalendarDate, callback: ResultCallback2<Umsaetze>)
    /**
     * Reads the results of a search created through searchUmsaetze, using the same welredex
     * path with GET.
     */
    fun getWelredexResults2(iban: Iban, callback: ResultCallback2<Umsaetze>)

    /**
     * In HttpUmsatzService, null amounts and search terms leave those filters out, and a search
     * that needs no approval is reported as an error, not as a result.
     */
    fun searchUmsaetze(iban: Iban, datumMin: CalendarDate, datumMax: CalendarDate, buchungsart: Buchungsart,
                       betragMin: Money?, betragMax: Money?, suchbegriffe: String?,
                       callback: ResultCallback2<FreigabeVerfahren>)
}
