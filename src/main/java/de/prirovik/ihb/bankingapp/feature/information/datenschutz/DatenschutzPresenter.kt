/*
 * Starts loading the privacy notice and passes the model's ResultHolder directly as the service
 * callback.
 */
package de.prirovik.ihb.bankingapp.feature.information.datenschutz

class DatenschutzPresenter(
    private val model: DatenschutzModel,
    private val service: DatenschutzService
) {

    fun load(institutId: String) {
        service.loadDatenschutz2(institutId, model.result)
    }
}
