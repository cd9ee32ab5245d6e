/*
 * Implements ConditionsHandler for one institute. confirm loads the Qualalix for institutId into
 * the qualalix store. logAcceptance sends a QualalixProtokoll with the Qualalix date and the
 * active user's id, and its result goes to the no-content store.
 */
package app.conditions

import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.feature.qualalix.QualalixService
import de.prirovik.ihb.bankingapp.feature.qualalix.QualalixStores
import de.prirovik.ihb.bankingapp.json.Qualalix
import de.prirovik.ihb.bankingapp.json.QualalixProtokoll

class ConditionsConfirmer(
    private val model: QualalixStores,
    private val service: QualalixService,
    private val institutId: String
) : ConditionsHandler() {

    override fun confirm() {
        service.loadQualalix(institutId, model.qualalixStore)
    }

    override fun logAcceptance(qualalix: Qualalix) {
        // An active user must exist; with none, user!! throws before anything is sent.
        val user = App.ownerStore.getActiveUser()
        service.acceptQualalix(
            QualalixProtokoll(
                qualalix.getDate(),
                user!!.id
            ),
            model.noContentStore
        )
    }
}
