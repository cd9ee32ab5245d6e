/*
 * Adds a repository layer over PeldatixService. Most calls pass straight through.
 * loadZulaessigeKonten wraps its callback: it rejects a configuration that has no accounts at all,
 * and converts the rest into display accounts of the user's first account group.
 */
package de.prirovik.ihb.bankingapp.feature.peldatix

import app.callbacks.ResultCallback2
import app.callbacks.TransformingCallback
import de.prirovik.ihb.bankingapp.json.PeldatixKonfiguration
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.GebuehrFuerPeldatix
import de.prirovik.ihb.bankingapp.json.NoContent
import de.prirovik.ihb.bankingapp.json.VormerkungFuerPeldatix
import de.prirovik.ihb.bankingapp.json.VormerkungInputFuerPeldatix
import app.errors2.ErrorCodes
import app.konto.display.AccountChange
import app.session.SessionController
import account.summary.firstGroup

class PeldatixRepository(
    private val peldatixService: PeldatixService,
    private val userSession: SessionController
) {
    /**
     * Needs a loaded user cache that has accountChange set. Otherwise the !! operators throw a
     * NullPointerException. The only caller is convert.
     */
    private fun findKontoGroup(): AccountChange =
        userSession.getUserCache()!!.userSettings.accountChange!!

    fun loadVormerkung(callback: ResultCallback2<VormerkungFuerPeldatix>) {
        peldatixService.loadVormerkung(callback)
    }

    fun loadZulaessigeKonten(callback: ResultCallback2<ZulaessigeSpardaAppKontenFuerPeldatix>) {
        peldatixService.loadKonfiguration(
            PeldatixKonfigurationCallback(callback, this)
        )
    }

    fun loadFreigabeVerfahren(callback: ResultCallback2<FreigabeVerfahren>) {
        peldatixService.loadFreigabeVerfahren(callback)
    }

    fun createVormerkung(vormerkungInput: VormerkungInputFuerPeldatix, callback: ResultCallback2<GebuehrFuerPeldatix>) {
        peldatixService.createVormerkung(vormerkungInput, callback)
    }

    fun cancelVormerkung(callback: ResultCallback2<NoContent>) {
        peldatixService.cancelVormerkung(callback)
    }

    /**
     * Connects the raw configuration response to the caller's callback, which expects display
     * accounts.
     */
    private class PeldatixKonfigurationCallback(
        callback: ResultCallback2<ZulaessigeSpardaAppKontenFuerPeldatix>,
        private val repository: PeldatixRepository
    ) : TransformingCallback<PeldatixKonfiguration, ZulaessigeSpardaAppKontenFuerPeldatix>(callback) {
        /**
         * The configuration is turned into Konto lists, and each list is then filtered against
         * firstGroup() of the user's accounts.
         */
        override fun convert(result: PeldatixKonfiguration): ZulaessigeSpardaAppKontenFuerPeldatix {
            return result.toZulaessigeKonten().buildKontenGroup(
                repository.findKontoGroup().firstGroup()
            )
        }

        /**
         * The error is raised only when both lists are empty. For example, 2 Einzahlung accounts
         * and 0 Auszahlung accounts still succeed. The check uses the raw configuration, so IBANs
         * that match no account in the group still succeed, with empty lists.
         */
        override fun onSuccess(result: PeldatixKonfiguration) {
            if (result.zulaessigeEinzahlungskonten.isEmpty()
                && result.zulaessigeAuszahlungskonten.isEmpty()
            ) {
                super.onError(ErrorCodes.CashPaymentErrors.keineKonten)
            } else {
                super.onSuccess(result)
            }
        }
    }
}
