/*
 * Error mapper for resendActivationCode. Unlike the sibling mappers, it matches the generic
 * BAD_REQUEST code at HTTP 400 and still reports it as anmeldungFehlt.
 */
package de.prirovik.ihb.bankingapp.feature.secureapp

import de.prirovik.ihb.bankingapp.json.NoContent
import app.errors2.ErrorCodes
import app.errors.ErrorCodeMappingCallback

internal object AktivierungscodesOhneFreigabeverfahrenErrorMapper: (ErrorCodeMappingCallback<NoContent>) -> Unit {
    override fun invoke(callback: ErrorCodeMappingCallback<NoContent>) {
        callback.addPrimaryError(400, "BAD_REQUEST", ErrorCodes.SecureAppErrors.SecureAppCodes.anmeldungFehlt)
    }
}
