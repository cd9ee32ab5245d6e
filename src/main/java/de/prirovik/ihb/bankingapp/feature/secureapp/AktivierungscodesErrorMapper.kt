/*
 * Error mapper for the aktivierungscodes request, typed for FreigabeErrorCallback. It maps HTTP
 * 400 with SECUREAPP_ANMELDUNG_FEHLT to anmeldungFehlt.
 */
package de.prirovik.ihb.bankingapp.feature.secureapp

import app.errors2.ErrorCodes
import app.errors.FreigabeErrorCallback

internal object AktivierungscodesErrorMapper : (FreigabeErrorCallback) -> Unit {
    override fun invoke(callback: FreigabeErrorCallback) {
        callback.addPrimaryError(400, "SECUREAPP_ANMELDUNG_FEHLT", ErrorCodes.SecureAppErrors.SecureAppCodes.anmeldungFehlt)
    }
}
