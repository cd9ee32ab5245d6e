package de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.itan

import de.prirovik.ihb.bankingapp.common.errors.catalog.CommonErrors
import de.prirovik.ihb.bankingapp.common.errors.catalog.TransaktionErrors
import app.errors.ErrorCodeMappingCallback
import de.prirovik.ihb.bankingapp.json.TransaktionFinished

/**
 * Maps the server errors of TAN completion; codes not listed here are left to the builder's
 * default handling.
 */
internal object CompleteErrorMapper : (ErrorCodeMappingCallback<TransaktionFinished>) -> Unit {
    override fun invoke(builder: ErrorCodeMappingCallback<TransaktionFinished>) {
        mapErrors(builder)
    }

    private fun mapErrors(builder: ErrorCodeMappingCallback<TransaktionFinished>) {
        builder.addPrimaryError(400, "INVALID_TAN", TransaktionErrors.tan.invalidTan())
        builder.addPrimaryError(403, "USER_ACCOUNT_DISABLED", CommonErrors.accountErrors.userAccountDisabled())
        // Both 412 cases share the HTTP status and are told apart only by their error code string.
        with(TransaktionErrors.State.current) {
            builder.addPrimaryError(412, "TRANSACTION_TIMEOUT", timeout())
            builder.addPrimaryError(412, "MISSING_TRANSACTION", missing())
        }
    }
}
