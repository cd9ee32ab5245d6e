/*
 * Wraps a ResultCallback2 for FreigabeVerfahren results. Its single mapping, HTTP 400 with
 * SECUREAPP_ANMELDUNG_VORHANDEN to anmeldungVorhanden, is declared by overriding registerErrors
 * rather than through a mapper object.
 */
package de.prirovik.ihb.bankingapp.feature.secureapp

import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import app.errors2.ErrorCodes
import app.errors.FreigabeErrorCallback

/**
 * Dieser Fehler-Callback behandelt die anwendungsspezifischen Fehler für die `HttpSecureAppVerwaltungService.anmelden`-Aktion.
 */
class AnmeldenCallback(callback: ResultCallback2<FreigabeVerfahren>) : FreigabeErrorCallback(callback) {
    override fun registerErrors() {
        addPrimaryError(400, "SECUREAPP_ANMELDUNG_VORHANDEN", ErrorCodes.SecureAppErrors.SecureAppCodes.anmeldungVorhanden)
    }
}
