/*
 * Registers the one 404 error reply of loading a process, keyed PROZESS_NICHT_GEFUNDEN, for the
 * callback that loadProzess hands to CallbackErrorMapper.mapErrors.
 */
package de.prirovik.ihb.bankingapp.fremdbanken

import de.prirovik.ihb.bankingapp.callback.ErrorAwareCallback
import de.prirovik.ihb.bankingapp.error.ErrorCodes
import de.prirovik.ihb.bankingapp.json.fremdbanken.Prozess

internal object ProzessErrors {

    fun registerErrors(receiver: ErrorAwareCallback<Prozess>) {
        receiver.register(
                404,
                "PROZESS_NICHT_GEFUNDEN",
                ErrorCodes.Fremdbanken.prozessNichtGefunden)
    }

}
