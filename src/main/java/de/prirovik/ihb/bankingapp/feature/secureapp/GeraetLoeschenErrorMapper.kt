/*
 * Error mapper for deleting a device by id. It maps HTTP 400 with SECUREAPP_ANMELDUNG_FEHLT to
 * anmeldungFehlt.
 */
package de.prirovik.ihb.bankingapp.feature.secureapp

import de.prirovik.ihb.bankingapp.json.NoContent
import app.errors2.ErrorCodes
import app.errors.ErrorCodeMappingCallback

internal object GeraetLoeschenErrorMapper: (ErrorCodeMappingCallback<NoContent>) -> Unit {
    override fun invoke(callback: ErrorCodeMappingCallback<NoContent>) {
        callback.addPrimaryError(400, "SECUREAPP_ANMELDUNG_FEHLT", ErrorCodes.SecureAppErrors.SecureAppCodes.anmeldungFehlt)
    }
}
