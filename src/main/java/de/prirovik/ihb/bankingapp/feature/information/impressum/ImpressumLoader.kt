/*
 * Starts an imprint request whose result goes straight into the model's ResultHolder.
 */
package de.prirovik.ihb.bankingapp.feature.information.impressum

class ImpressumLoader(private val model: ImpressumModel, private val service: ImpressumService) {

    fun loadImpressum(institutId: String) {
        service.loadImpressum2(institutId, model.impressumState)
    }

}
