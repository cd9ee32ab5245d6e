/*
 * Error mapper for listing the devices. It maps HTTP 400 with SECUREAPP_ANMELDUNG_FEHLT to
 * anmeldungFehlt.
 */
package de.prirovik.ihb.bankingapp.feature.secureapp

import de.prirovik.ihb.bankingapp.json.SecureAppGeraete
import app.errors2.ErrorCodes
import app.errors.ErrorCodeMappingCallback

internal object GeraeteErrorMapper: (ErrorCodeMappingCallback<SecureAppGeraete>) -> Unit {
    override fun invoke(callback: ErrorCodeMappingCallback<SecureAppGeraete>) {
        callback.addPrimaryError(400, "SECUREAPP_ANMELDUNG_FEHLT", ErrorCodes.SecureAppErrors.SecureAppCodes.anmeldungFehlt)
    }
}
