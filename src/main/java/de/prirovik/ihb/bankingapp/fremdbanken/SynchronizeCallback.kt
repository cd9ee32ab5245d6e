/*
 * Handles the reply to starting a synchronization: a 204 status becomes the keineDaten error,
 * while other replies and error statuses go through ErrorAwareCallback with its two registered
 * status and key pairs.
 */
package de.prirovik.ihb.bankingapp.fremdbanken

import de.prirovik.ihb.bankingapp.callback.ErrorAwareCallback
import de.prirovik.ihb.bankingapp.callback.ResultCallback2
import de.prirovik.ihb.bankingapp.error.ErrorCodes
import de.prirovik.ihb.bankingapp.json.fremdbanken.ProzessId

import retrofit.client.Response

class SynchronizeCallback internal constructor(
        private val callback: ResultCallback2<ProzessId>,
        delegate: ResultCallback2<ProzessId>) : ErrorAwareCallback<ProzessId>(delegate) {

    override fun success(id: ProzessId?, response: Response?) {
        checkSynchronizeResponse(id, response)
    }

    fun checkSynchronizeResponse(id: ProzessId?, response: Response?) {
        // Checked before success, so an empty 204 reply, which by HTTP carries no process id,
        // never reaches the caller as a success; a null response takes the normal path.
        if (response != null && response.status == 204) {
            callback.onError(ErrorCodes.Fremdbanken.keineDaten)
        } else {
            super.success(id, response)
        }
    }

    override fun registerErrors() {
        register(
                400,
                "KEINE_BANKVERBINDUNG_ANGELEGT",
                ErrorCodes.Fremdbanken.keineBankverbindungAngelegt)

        register(
                404,
                "BANKVERBINDUNG_NICHT_GEFUNDEN",
                ErrorCodes.Fremdbanken.bankverbindungNichtGefunden)
    }
}
