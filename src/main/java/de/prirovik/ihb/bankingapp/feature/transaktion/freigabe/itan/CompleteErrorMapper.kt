package de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.itan

import de.prirovik.ihb.bankingapp.common.errors.catalog.CommonErrors
import de.prirovik.ihb.bankingapp.common.errors.catalog.TransaktionErrors
import de.prirovik.ihb.bankingapp.common.rest.handling.builder.ErrorHandlerBuilder
import de.prirovik.ihb.bankingapp.json.TransaktionFinished

/**
 * Maps the server errors of TAN completion; codes not listed here are left to the builder's
 * default handling.
 */
internal object CompleteErrorMapper : (ErrorHandlerBuilder<TransaktionFinished>) -> Unit {
    override fun invoke(builder: ErrorHandlerBuilder<TransaktionFinished>) {
        mapErrors(builder)
    }

    private fun mapErrors(builder: ErrorHandlerBuilder<TransaktionFinished>) {
        builder.addError(400, "INVALID_TAN", TransaktionErrors.tan.invalidTan())
        builder.addError(403, "USER_ACCOUNT_DISABLED", CommonErrors.accountErrors.userAccountDisabled())
        // Both 412 cases share the HTTP status and are told apart only by their error code string.
        with(TransaktionErrors.State.current) {
            builder.addError(412, "TRANSACTION_TIMEOUT", timeout())
            builder.addError(412, "MISSING_TRANSACTION", missing())
        }
    }
}
