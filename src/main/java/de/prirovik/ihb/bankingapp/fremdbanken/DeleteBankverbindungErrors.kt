/*
 * Maps the two error replies of deleting a bank connection to app error codes on the
 * deleteBankverbindung callback: a 400 when no connection has been set up, and a 404 when the
 * given one is not found.
 */
package de.prirovik.ihb.bankingapp.fremdbanken

import de.prirovik.ihb.bankingapp.callback.ErrorAwareCallback
import de.prirovik.ihb.bankingapp.error.ErrorCodes
import de.prirovik.ihb.bankingapp.json.NoContent

internal object DeleteBankverbindungErrors {

    fun registerErrors(receiver: ErrorAwareCallback<NoContent>) {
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
