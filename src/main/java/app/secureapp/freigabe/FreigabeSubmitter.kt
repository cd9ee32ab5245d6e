/*
 * Forwards a submit to SecureAppService.fetchReleaseProcedure, passing the model's verfahren
 * holder.
 */
package app.secureapp.freigabe

import de.prirovik.ihb.bankingapp.feature.secureapp.SecureAppService

class FreigabeSubmitter(private val model: FreigabeModel, private val service: SecureAppService) {
    fun submit() {
        service.fetchReleaseProcedure(model.verfahren)
    }
}
