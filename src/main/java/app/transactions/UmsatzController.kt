/*
 * Loads transaction pages for one account through UmsatzService and merges them into the screen
 * state's view model. Both the initial and the follow-up service holders are watched by an
 * UmsatzPageObserver, which appends each page, re-sorts it and widens the stored range. setAccount
 * must run before any fetch, because fetchUmsaetze reads the lateinit kontoTyp and todayDate. A
 * repository subscription copies the saldo of the account whose IBAN matches the stored one.
 */
package app.transactions

import account.summary.kontoList
import androidx.annotation.VisibleForTesting
import androidx.databinding.ObservableField
import app.callbacks.ResultCallback2
import app.callbacks.TransformingCallback
import app.date.CalendarDate
import app.errors2.AppError
import app.finance.Iban
import app.finance.Money
import app.konto.display.AccountChange
import app.observable2.TypedObservableCallback
import app.result.ResultHolder
import app.viewmodel.KontoRepository
import de.prirovik.ihb.bankingapp.feature.umsatz.UmsatzService
import de.prirovik.ihb.bankingapp.json.Konto
import de.prirovik.ihb.bankingapp.json.Umsatz
import de.prirovik.ihb.bankingapp.json.Umsaetze

class UmsatzController(
    private val model: UmsaetzeScreenState,
    private val umsatzService: UmsatzService,
    private val kontenCache: KontoRepository
) {
    private val kontenObserver: ResultCallback2<AccountChange>
    lateinit var kontoTyp: Konto.Typ
    lateinit var todayDate: CalendarDate

    private fun fetchUmsaetze(
        kontoIban: Iban,
        range: DateRange,
        serviceCallback: ResultHolder<UmsaetzeServiceResponse>
    ) {
        // When isGiroRangeCapped holds, the first date sent moves one day past range.end. For
        // example, with today at day 100 and range.end at day 5, 5 + 90 = 95 ≤ 100, so day 6 is
        // sent; otherwise range.end is sent unchanged.
        val start = if (GiroRangeCheck.isGiroRangeCapped(todayDate, range.end, kontoTyp)) {
            range.end.plusDays(1)
        } else {
            range.end
        }
        umsatzService.getUmsaetzeByDate(kontoIban, start, range.start, UmsaetzeResponseAdapter(serviceCallback, range))
    }

    /**
     * Pairs each service result with the range that was requested, so the page observer can merge
     * that range afterwards.
     */
    private class UmsaetzeResponseAdapter(
        callback: ResultHolder<UmsaetzeServiceResponse>,
        private val range: DateRange
    ) : TransformingCallback<Umsaetze, UmsaetzeServiceResponse>(callback) {
        override fun convert(result: Umsaetze): UmsaetzeServiceResponse =
                UmsaetzeServiceResponse(result, range)
    }

    fun toUmsatzList(umsatzViewModel: UmsaetzeViewModel) : List<Umsatz> {
        // Builds a new list of trimmed entries and leaves the view model's own list unchanged.
        return umsatzViewModel.umsatzList.map { trimPurpose(it) }
    }

    fun reloadUmsatze(kontoIban: Iban) {
        val umsatzViewModel: UmsaetzeViewModel = model.umsaetzeViewModel.get()!!
        // The list is cleared in place, so the reloaded page replaces the old entries rather than
        // being appended to them.
        umsatzViewModel.umsatzList.clear()
        val currentUmsatzViewModel: UmsaetzeViewModel = model.umsaetzeViewModel.get()!!
        fetchUmsaetze(kontoIban, currentUmsatzViewModel.range, model.initialService)
    }

    fun loadPreviousRange(kontoIban: Iban) {
        val umsatzViewModel: UmsaetzeViewModel = model.umsaetzeViewModel.get()!!
        // The result arrives through nachladeService and is appended by the same page observer.
        fetchUmsaetze(kontoIban, umsatzViewModel.range.previousRange(), model.nachladeService)
    }

    @VisibleForTesting
    class UmsatzPageObserver(private val umsaetzeViewModelObservable: ObservableField<UmsaetzeViewModel>) :
        TypedObservableCallback<ObservableField<UmsaetzeServiceResponse>>() {
        /**
         * Adds the page to the existing list and sorts it in place. It then sets a new
         * UmsaetzeViewModel so the ObservableField notifies its listeners.
         */
        private fun appendPage(observableSuccess: ObservableField<UmsaetzeServiceResponse>) {
            val response = observableSuccess.get()
            val umsatzliste = umsaetzeViewModelObservable.get()!!.umsatzList
                    .apply {
                        addAll(response!!.umsaetze.umsatzliste)
                        sortWith(UmsatzDateComparator())
                    }
            val fetchedRange = DateRange(response!!.range, response.umsaetze.abrufbarBis)
            val newRange: DateRange = umsaetzeViewModelObservable.get()!!.range.merge(fetchedRange)
            umsaetzeViewModelObservable.set(UmsaetzeViewModel(umsatzliste, newRange))
        }

        override fun onSenderChanged(sender: ObservableField<UmsaetzeServiceResponse>) {
            val result: UmsaetzeServiceResponse? = sender.get()
            // A field set to null triggers no append.
            if (result != null) {
                appendPage(sender)
            }
        }
    }

    /**
     * kontenObserver must be assigned before subscribe is called, because subscribe receives that
     * instance.
     */
    init {
        val kontenSaldoCallback = KontenSaldoCallback(model.loadingState, model.errorState)
        kontenObserver = KontenResponseAdapter(kontenSaldoCallback)
        model.initialService.observable.addOnPropertyChangedCallback(UmsatzPageObserver(model.umsaetzeViewModel))
        model.nachladeService.observable.addOnPropertyChangedCallback(UmsatzPageObserver(model.umsaetzeViewModel))
        kontenCache.subscribe(kontenObserver)
    }

    private class KontenResponseAdapter(callback: KontenSaldoCallback) :
        TransformingCallback<AccountChange, List<Konto>>(callback) {
        override fun convert(result: AccountChange): List<Konto> = kontoList(result)
    }

    private class KontenSaldoCallback(
        private val ibanField: ObservableField<Iban>,
        private val saldoField: ObservableField<Money>
    ) : ResultCallback2<List<Konto>> {
        /**
         * Only the first account whose IBAN matches is used, and return leaves onSuccess at that
         * point. With no match, the saldo field stays unchanged.
         */
        override fun onSuccess(result: List<Konto>) {
            result.forEach {
                if (it.iban == ibanField.get()) {
                    saldoField.set(it.saldo)
                    return
                }
            }
        }

        /**
         * Errors and cancellations from the repository leave both fields unchanged.
         */
        override fun onError(appError: AppError) {

        }

        override fun onCancelled() {

        }
    }

    /**
     * Call this before reloadUmsatze or loadPreviousRange. Otherwise reading the lateinit fields
     * throws UninitializedPropertyAccessException.
     */
    fun setAccount(iban: Iban, saldo: Money, kontoTyp: Konto.Typ, todayDate: CalendarDate) {
        model.loadingState.set(iban)
        model.errorState.set(saldo)
        this.kontoTyp = kontoTyp
        this.todayDate = todayDate
    }

    fun dispose() {
        kontenCache.loadCached(kontenObserver)
    }
}
