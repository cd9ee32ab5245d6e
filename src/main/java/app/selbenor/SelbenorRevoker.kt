package app.selbenor

import app.finance.Iban

import de.prirovik.ihb.bankingapp.feature.auftrag.service.SelbenorService

/**
 * Cancels a Selbenor, handing the shared result holder to the service so observers of it
 * receive the Freigabe method.
 */
class SelbenorRevoker(
    private val model: FreigabeHolder,
    private val selbenorService: SelbenorService,
) {
    fun revoke(iban: Iban, selbenorId: String) {
        selbenorService.cancelSelbenor(iban, selbenorId, model.holder)
    }
}
