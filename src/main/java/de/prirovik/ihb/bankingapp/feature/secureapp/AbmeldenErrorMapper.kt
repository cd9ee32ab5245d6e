/*
 * Error mapper for the DELETE request in HttpSecureAppVerwaltungService.confirmActivation. It
 * registers HTTP 400 with code SECUREAPP_ANMELDUNG_FEHLT as anmeldungFehlt.
 */
package de.prirovik.ihb.bankingapp.feature.secureapp

import de.prirovik.ihb.bankingapp.json.NoContent
import app.errors2.ErrorCodes
import app.errors.ErrorCodeMappingCallback

internal object AbmeldenErrorMapper: (ErrorCodeMappingCallback<NoContent>) -> Unit {
    override fun invoke(callback: ErrorCodeMappingCallback<NoContent>) {
        callback.addPrimaryError(400, "SECUREAPP_ANMELDUNG_FEHLT", ErrorCodes.SecureAppErrors.SecureAppCodes.anmeldungFehlt)
    }
}
