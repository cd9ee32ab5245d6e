/*
 * Pairs a received Umsaetze payload with a DateRange.
 */
package app.transactions

import de.prirovik.ihb.bankingapp.json.Umsaetze

data class UmsaetzeServiceResponse(val umsaetze: Umsaetze, val range: DateRange)
