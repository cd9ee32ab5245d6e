/*
 * Starts account detail loads into the model's holder; fetchIfNotLoaded skips the request when a
 * result is already held, refresh always loads.
 */
package konto.details

import app.finance.Iban
import de.prirovik.ihb.bankingapp.feature.konto.KontoService

class KontoDetailPresenter(
    private val model: KontoDetailModel,
    private val kontoService: KontoService
) {
    private fun fetchKontoDetails(iban: Iban) {
        // The holder itself is passed, so the result is stored where the fragment's callbacks read
        // it.
        kontoService.loadKontoDetails(iban, model.kontoDetails)
    }

    fun fetchIfNotLoaded(iban: Iban) {
        if (!model.kontoDetails.hasResult()) {
            fetchKontoDetails(iban)
        }
    }

    fun refresh(iban: Iban) {
        fetchKontoDetails(iban)
    }
}
