/*
 * Registers the error mapping for completing an iTAN transaction approval. HttpItanService passes
 * this object to createRequest for the abschliessen call, which invokes it with a builder. Each
 * entry ties an HTTP status and a server error code string to an ErrorCodes entry.
 */
package de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.itan

import app.errors2.ErrorCodes
import app.errors.ErrorCodeMappingCallback
import de.prirovik.ihb.bankingapp.json.TransaktionFinished

internal object CompleteErrorMapper : (ErrorCodeMappingCallback<TransaktionFinished>) -> Unit {
    override fun invoke(builder: ErrorCodeMappingCallback<TransaktionFinished>) {
        mapErrors(builder)
    }

    private fun mapErrors(builder: ErrorCodeMappingCallback<TransaktionFinished>) {
        builder.addPrimaryError(400, "INVALID_TAN", ErrorCodes.TanApprovalErrors.invalidTan)
        builder.addPrimaryError(403, "USER_ACCOUNT_DISABLED", ErrorCodes.AuftragErrors.userAccountDisabled)
        with(ErrorCodes.TanApprovalErrors.FailedErrors) {
            // Both 412 entries share one status, so only the code string tells a timeout apart
            // from a missing transaction.
            builder.addPrimaryError(412, "TRANSACTION_TIMEOUT", transactionTimeout)
            builder.addPrimaryError(412, "MISSING_TRANSACTION", missingTransaction)
        }
    }
}
