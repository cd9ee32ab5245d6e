/*
 * Registers the error mapping for starting an iTAN approval. Each entry ties an HTTP status and an
 * error code string to an ErrorCodes entry. HttpItanService passes it to createRequest for the
 * initialisieren call.
 */
package de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.itan

import app.errors2.ErrorCodes
import app.errors.ErrorCodeMappingCallback
import de.prirovik.ihb.bankingapp.json.TanIndex

internal object InitialiseErrorMapper : (ErrorCodeMappingCallback<TanIndex>) -> Unit {
    override fun invoke(builder: ErrorCodeMappingCallback<TanIndex>) {
        mapErrors(builder)
    }

    private fun mapErrors(builder: ErrorCodeMappingCallback<TanIndex>) {
        builder.addPrimaryError(403, "USER_ACCOUNT_DISABLED", ErrorCodes.AuftragErrors.userAccountDisabled)
        builder.addPrimaryError(412, "MISSING_TRANSACTION", ErrorCodes.TanApprovalErrors.FailedErrors.missingTransaction)
    }
}
