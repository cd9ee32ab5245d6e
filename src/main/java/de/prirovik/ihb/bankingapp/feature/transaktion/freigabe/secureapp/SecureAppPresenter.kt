/*
 * Connects a TransactionAuthorizer, built on the secure-app service, to the approval view held by
 * the model. observe starts the flow and forwards each listener event to approvalService: both
 * error kinds show the error, onFinished shows the result, and onCompleted shows the cancelled
 * state. reset clears the view before it resumes the flow.
 */
package de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.secureapp

import app.errors2.AppError
import authorization.TransactionAuthorizer
import de.prirovik.ihb.bankingapp.json.TransaktionFinished

class SecureAppPresenter(private val model: ApprovalServiceHolder, secureAppService: SecureAppService) {
    private val flow = TransactionAuthorizer(secureAppService)

    fun reset() {
        model.approvalService.reset()
        flow.resume()
    }

    fun observe() {
        flow.start(object : TransactionAuthorizer.Listener {
            override fun onTerminalError(appError: AppError) {
                model.approvalService.showError(appError)
            }

            override fun onInitialError(appError: AppError) {
                model.approvalService.showError(appError)
            }

            override fun onCompleted() {
                model.approvalService.showCancelled()
            }

            override fun onFinished(result: TransaktionFinished) {
                model.approvalService.showResult(result)
            }
        })
    }
}
