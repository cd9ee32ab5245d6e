/*
 * Holds one approval result holder that also exposes a flag which turns true once the approval is
 * completed.
 */
package de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.secureapp

import androidx.databinding.ObservableBoolean
import app.result.ResultHolder
import de.prirovik.ihb.bankingapp.json.TransaktionFinished

class ApprovalServiceHolder {
    class ApprovalService : ResultHolder<TransaktionFinished>() {
        // set to true once the approval has been completed
        val approvalObservable = ObservableBoolean()

        fun completeWithApproval() {
            complete()
            // The flag is set after complete(), so flag observers run only once the result has
            // been completed.
            approvalObservable.set(true)
        }
    }

    val approvalService = ApprovalService()
}
