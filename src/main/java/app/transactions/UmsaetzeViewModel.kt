/*
 * Holds a mutable list of Umsatz entries together with their DateRange.
 */
package app.transactions

import de.prirovik.ihb.bankingapp.json.Umsatz

class UmsaetzeViewModel(val umsatzList: MutableList<Umsatz>, val range: DateRange)
