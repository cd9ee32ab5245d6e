/*
 * Loads one account's details by IBAN and converts the service response into a HomeModule with
 * owner name, IBAN, BIC and institute name. The conversion runs inside a TransformingCallback that
 * is bound to the model's result holder.
 */
package app.account

import app.callbacks.TransformingCallback
import de.prirovik.ihb.bankingapp.feature.konto.KontoService
import de.prirovik.ihb.bankingapp.json.KontenKontoDetails
import app.finance.Iban
import institute.InstituteRepository

class AccountDetailsPresenter(private val model: KontenOrdering, private val kontoService: KontoService, private val instituteService: InstituteRepository) {

    fun loadAccountDetails(iban: Iban) {
        val holder = model.result
        kontoService.loadKontoDetails(iban, object : TransformingCallback<KontenKontoDetails, HomeModule>(holder) {
            override fun convert(result: KontenKontoDetails): HomeModule {
                val ownerName = result.kontoinhaber.name
                val accountIban = result.iban.value
                val accountBic = result.bic.bicCode
                // The institute name comes from the local repository, not from the response. The
                // BIC must be known there, because a null lookup throws NullPointerException
                // through !!.
                val institute = instituteService.findByBic(result.bic.bicCode)!!
                val instituteName = institute.name
                return HomeModule(ownerName, accountIban, accountBic, instituteName)
            }
        })
    }
}
