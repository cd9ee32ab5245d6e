/*
 * A navigation value that carries one failure reason to the failed-result fragment. The reason is
 * fixed when the navigation is created and cannot change afterwards.
 */
package de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.complete

import app.transaction.result.TransaktionFailedFragment

/**
 * Shows why a transaction approval failed; the reason picks the text.
 */
class TransaktionFailedNavigation(val reason: FailureReason) :
    TransaktionCompleteNavigation(TransaktionFailedFragment::class.java) {

    enum class FailureReason {
        TransactionRefused,
        VerbindungAbgebrochen,
        TransactionTimeout,
        TransactionMissing
    }
}
