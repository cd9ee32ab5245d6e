package app.secureapp.freigabe

import de.prirovik.ihb.bankingapp.feature.secureapp.SecureAppManagementService

class FreigabeSubmitter(private val model: FreigabeModel, private val service: SecureAppManagementService) {
    /**
     * Each call starts a new fetch into the shared holder; repeated taps trigger repeated
     * requests.
     */
    fun submit() {
        service.fetchReleaseProcedure(model.verfahren)
    }
}
