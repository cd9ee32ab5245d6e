package peldatix

import de.prirovik.ihb.bankingapp.feature.peldatix.PeldatixService

/**
 * Forwards user actions to the service, which delivers results into the model's holders rather
 * than returning them.
 */
class PeldatixPresenter(private val model: PeldatixModel, private val service: PeldatixService) {
    fun authorize() {
        service.loadFreigabeVerfahren(model.freigabeVerfahren)
    }

    fun reserve() {
        service.createVormerkung(model.vormerkungen)
    }
}
