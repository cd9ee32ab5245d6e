package de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.itan

import de.prirovik.ihb.bankingapp.common.errors.catalog.CommonErrors
import de.prirovik.ihb.bankingapp.common.errors.catalog.TransaktionErrors
import de.prirovik.ihb.bankingapp.common.rest.handling.builder.ErrorHandlerBuilder
import de.prirovik.ihb.bankingapp.json.TanIndex

/**
 * Maps the server errors of iTAN initialisation; only a disabled account and a missing transaction
 * are recognised.
 */
internal object InitialiseErrorMapper : (ErrorHandlerBuilder<TanIndex>) -> Unit {
    override fun invoke(builder: ErrorHandlerBuilder<TanIndex>) {
        mapErrors(builder)
    }

    private fun mapErrors(builder: ErrorHandlerBuilder<TanIndex>) {
        builder.addError(403, "USER_ACCOUNT_DISABLED", CommonErrors.accountErrors.userAccountDisabled())
        builder.addError(412, "MISSING_TRANSACTION", TransaktionErrors.State.current.missing())
    }
}
