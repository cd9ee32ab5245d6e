/*
 * Maps the error replies of changing a bank connection's PIN to app error codes; it registers the
 * same two status and key pairs as deleting a connection and as SynchronizeCallback.
 */
package de.prirovik.ihb.bankingapp.fremdbanken

import de.prirovik.ihb.bankingapp.callback.ErrorAwareCallback
import de.prirovik.ihb.bankingapp.error.ErrorCodes
import de.prirovik.ihb.bankingapp.json.fremdbanken.ProzessId

internal object PinChangeErrors {

    fun registerErrors(receiver: ErrorAwareCallback<ProzessId>) {
        receiver.register(
                400,
                "KEINE_BANKVERBINDUNG_ANGELEGT",
                ErrorCodes.Fremdbanken.keineBankverbindungAngelegt)

        receiver.register(
                404,
                "BANKVERBINDUNG_NICHT_GEFUNDEN",
                ErrorCodes.Fremdbanken.bankverbindungNichtGefunden)
    }

}
