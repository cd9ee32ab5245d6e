/*
 * Maps the two error replies of creating a bank connection to app error codes by registering each
 * status and error key on the callback that CallbackErrorMapper.mapErrors builds for
 * createBankverbindung.
 */
package de.prirovik.ihb.bankingapp.fremdbanken

import de.prirovik.ihb.bankingapp.callback.ErrorAwareCallback
import de.prirovik.ihb.bankingapp.error.ErrorCodes
import de.prirovik.ihb.bankingapp.json.fremdbanken.ProzessId

internal object CreateBankverbindungErrors {

    fun registerErrors(receiver: ErrorAwareCallback<ProzessId>) {
        receiver.register(
                400,
                "ANZAHL_ZUGANGSDATEN_FALSCH",
                ErrorCodes.Fremdbanken.anzahlZugangsdatenFalsch)

        receiver.register(
                404,
                "DIENSTLEISTER_NICHT_GEFUNDEN",
                ErrorCodes.Fremdbanken.dienstleisterNichtGefunden)
    }

}
