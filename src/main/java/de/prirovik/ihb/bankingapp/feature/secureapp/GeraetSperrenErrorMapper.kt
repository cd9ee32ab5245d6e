/*
 * Error mapper for blocking a device. It registers two HTTP 400 cases that differ only in the
 * server code string.
 */
package de.prirovik.ihb.bankingapp.feature.secureapp

import de.prirovik.ihb.bankingapp.json.NoContent
import app.errors2.ErrorCodes
import app.errors.ErrorCodeMappingCallback

internal object GeraetSperrenErrorMapper : (ErrorCodeMappingCallback<NoContent>) -> Unit {
    /**
     * The with block brings anmeldungFehlt and geraetGesperrt into scope, and the expression body
     * has to come out as Unit to match the function-type override.
     */
    override fun invoke(callback: ErrorCodeMappingCallback<NoContent>) = with(ErrorCodes.SecureAppErrors.SecureAppCodes) {
        callback.addPrimaryError(400, "SECUREAPP_ANMELDUNG_FEHLT", anmeldungFehlt)
        callback.addPrimaryError(400, "SECUREAPP_GERAET_GESPERRT", geraetGesperrt)
    }
}
