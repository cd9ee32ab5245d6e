/*
 * Loads the allowed accounts into the shared view model's holder: loadIfNeeded does so only when
 * no result is held, reload always does.
 */
package app.peldatix.ui

import de.prirovik.ihb.bankingapp.feature.peldatix.PeldatixRepository

class PeldatixPresenter(
    private val model: PeldatixViewModel,
    private val service: PeldatixRepository,
) {

    fun loadIfNeeded() {
        if (!model.result.hasResult()) {
            requestData()
        }
    }

    private fun requestData() {
        service.loadZulaessigeKonten(model.result)
    }

    fun reload() {
        requestData()
    }
}
