/*
 * Implementations receive either an AppError or a possibly null finished result. The companion
 * sorts errors into retryable and terminal ones.
 */
package transaction

import app.errors2.AppError
import app.errors2.ErrorCodes
import de.prirovik.ihb.bankingapp.json.TransaktionFinished

/**
 * Receives the outcome of one SecureApp request; a pending approval (operation in progress,
 * transaction pending) is retried, every other error ends the approval.
 */
abstract class TransactionCallback {

    abstract fun onError(error: AppError?)

    abstract fun onFinished(result: TransaktionFinished?)

    companion object {
        fun isRetryable(error: AppError): Boolean =
            error == ErrorCodes.TanApprovalErrors.PendingErrors.operationInProgress ||
                    error == ErrorCodes.TanApprovalErrors.PendingErrors.transactionPending

        // Always the opposite of isRetryable: every error other than the two pending codes,
        // compared with ==, ends the approval.
        fun isTerminal(error: AppError): Boolean = !isRetryable(error)
    }
}
