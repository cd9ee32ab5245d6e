/*
 * Starts transaction searches for one account and reloads their results through UmsatzService.
 * search remembers the IBAN that reload needs later.
 */
package welredex.ergebnis

import app.finance.Iban
import app.transactionsearch.TransactionSearchParams
import de.prirovik.ihb.bankingapp.feature.umsatz.UmsatzService

class UmsatzSearchPresenter(private val model: UmsatzViewModel, private val service: UmsatzService) {

    private var konto: Iban? = null

    fun search(kontoIban: Iban, params: TransactionSearchParams) {
        this.konto = kontoIban

        service.searchUmsaetze(
            kontoIban,
            params.dateMin, params.dateMax, params.bookingType, params.amountMin, params.amountMax, params.searchTerms,
            model.freigabeVerfahren
        )
    }

    /**
     * Must follow search: before that, konto is null and the !! throws.
     */
    fun reload() {
        service.getWelredexResults2(this.konto!!, model.umsaetze)
    }
}
