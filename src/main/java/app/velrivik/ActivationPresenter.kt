/*
 * Forwards the two activation requests to SecureAppService, passing the ActivationModel holder
 * that receives each result.
 */
package app.velrivik

import de.prirovik.ihb.bankingapp.feature.secureapp.SecureAppService

class ActivationPresenter(
    private val model: ActivationModel,
    private val service: SecureAppService
) {

    fun requestApprovalProcedure() {
        service.fetchReleaseProcedures(model.freigabeVerfahren)
    }

    fun requestConfirmation() {
        service.resendActivationCode(model.noContent)
    }
}
