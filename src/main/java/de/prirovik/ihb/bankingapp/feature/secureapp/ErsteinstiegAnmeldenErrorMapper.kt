/*
 * Error mapper for the freischaltenFuerErsteinstieg request. It maps HTTP 400 with
 * FREISCHALTUNG_BEREITS_VORHANDEN to a FirstLoginErrors code instead of a SecureAppCodes one.
 */
package de.prirovik.ihb.bankingapp.feature.secureapp

import de.prirovik.ihb.bankingapp.json.NoContent
import app.errors2.ErrorCodes
import app.errors.ErrorCodeMappingCallback

internal object ErsteinstiegAnmeldenErrorMapper: (ErrorCodeMappingCallback<NoContent>) -> Unit {
    override fun invoke(callback: ErrorCodeMappingCallback<NoContent>) {
        callback.addPrimaryError(400, "FREISCHALTUNG_BEREITS_VORHANDEN", ErrorCodes.FirstLoginErrors.freischaltungBereitsVorhanden)
    }
}
