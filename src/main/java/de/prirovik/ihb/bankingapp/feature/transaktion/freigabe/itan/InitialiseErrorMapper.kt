package de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.itan

import de.prirovik.ihb.bankingapp.common.errors.catalog.CommonErrors
import de.prirovik.ihb.bankingapp.common.errors.catalog.TransaktionErrors
import app.errors.ErrorCodeMappingCallback
import de.prirovik.ihb.bankingapp.json.TanIndex

/**
 * Maps the server errors of iTAN initialisation; only a disabled account and a missing transaction
 * are recognised.
 */
internal object InitialiseErrorMapper : (ErrorCodeMappingCallback<TanIndex>) -> Unit {
    override fun invoke(builder: ErrorCodeMappingCallback<TanIndex>) {
        mapErrors(builder)
    }

    private fun mapErrors(builder: ErrorCodeMappingCallback<TanIndex>) {
        builder.addPrimaryError(403, "USER_ACCOUNT_DISABLED", CommonErrors.accountErrors.userAccountDisabled())
        builder.addPrimaryError(412, "MISSING_TRANSACTION", TransaktionErrors.State.current.missing())
    }
}
