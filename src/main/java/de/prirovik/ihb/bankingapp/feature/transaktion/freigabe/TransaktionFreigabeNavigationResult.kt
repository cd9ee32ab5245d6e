/*
 * Result handed back when the approval flow ends, holding either a success message or a failure
 * reason. Each factory method sets exactly one of the two, so results built through them are
 * either successful or failed, never both.
 */
package de.prirovik.ihb.bankingapp.feature.transaktion.freigabe

import de.prirovik.ihb.bankingapp.core.framework.navigation.NavigationResult
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.complete.TransaktionFailedNavigation.FailureReason

class TransaktionFreigabeNavigationResult(
    val successfulMessage: String?,
    val failedReason: FailureReason?
) : NavigationResult() {
    companion object {
        fun failed(reason: FailureReason): TransaktionFreigabeNavigationResult {
            return TransaktionFreigabeNavigationResult(null, reason)
        }

        fun successful(message: String): TransaktionFreigabeNavigationResult {
            return TransaktionFreigabeNavigationResult(message, null)
        }
    }

    /**
     * Both flags are derived from which field is non-null; with the public constructor, both could
     * be set or neither.
     */
    val isSuccessful: Boolean
        get() = successfulMessage != null
    val isFailed: Boolean
        get() = failedReason != null
}
