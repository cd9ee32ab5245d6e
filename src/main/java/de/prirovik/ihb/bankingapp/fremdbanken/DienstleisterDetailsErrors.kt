/*
 * Registers the single 404 error reply of loading a provider's details, keyed
 * DIENSTLEISTER_NICHT_GEFUNDEN, on the callback that loadDienstleisterDetails passes to
 * CallbackErrorMapper.mapErrors.
 */
package de.prirovik.ihb.bankingapp.fremdbanken

import de.prirovik.ihb.bankingapp.callback.ErrorAwareCallback
import de.prirovik.ihb.bankingapp.error.ErrorCodes
import de.prirovik.ihb.bankingapp.json.fremdbanken.DienstleisterDetails

internal object DienstleisterDetailsErrors {

    fun registerErrors(receiver: ErrorAwareCallback<DienstleisterDetails>) {
        receiver.register(
                404,
                "DIENSTLEISTER_NICHT_GEFUNDEN",
                ErrorCodes.Fremdbanken.dienstleisterNichtGefunden)
    }

}
