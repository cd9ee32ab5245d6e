/*
 * Error mapper for the GET of the secure app user. It maps HTTP 400 with SECUREAPP_ANMELDUNG_FEHLT
 * to anmeldungFehlt.
 */
package de.prirovik.ihb.bankingapp.feature.secureapp

import de.prirovik.ihb.bankingapp.json.SecureAppBenutzer
import app.errors2.ErrorCodes
import app.errors.ErrorCodeMappingCallback

internal object BenutzerErrorMapper: (ErrorCodeMappingCallback<SecureAppBenutzer>) -> Unit {
    override fun invoke(callback: ErrorCodeMappingCallback<SecureAppBenutzer>) {
        callback.addPrimaryError(400, "SECUREAPP_ANMELDUNG_FEHLT", ErrorCodes.SecureAppErrors.SecureAppCodes.anmeldungFehlt)
    }
}
