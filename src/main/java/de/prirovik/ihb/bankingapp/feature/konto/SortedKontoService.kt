/*
 * Decorates another KontoService so that the account list arrives sorted by KontoComparator, while
 * account details pass through unchanged. The wrapper only replaces the callback, and the wrapped
 * service still makes the request.
 */
package de.prirovik.ihb.bankingapp.feature.konto

import app.callbacks.DelegatingCallback
import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.json.Konten
import de.prirovik.ihb.bankingapp.json.KontenKontoDetails
import de.prirovik.ihb.bankingapp.json.comparator.KontoComparator
import app.finance.Iban

class SortedKontoService(private val service: KontoService) : KontoService {

    private class SortedKontenCallback(callback: ResultCallback2<Konten>) : DelegatingCallback<Konten>(callback) {

        override fun onSuccess(result: Konten) {
            // Builds a new Konten via copy with a sorted list, so the received object is not
            // reordered. Only success results are touched, and other callbacks are left to
            // DelegatingCallback.
            super.onSuccess(result.copy(result.konten.sortedWith(KontoComparator())))
        }

    }

    override fun loadKonten(callback: ResultCallback2<Konten>) {
        service.loadKonten(SortedKontenCallback(callback))
    }

    override fun loadKontoDetails(iban: Iban, callback: ResultCallback2<KontenKontoDetails>) {
        service.loadKontoDetails(iban, callback)
    }

}
