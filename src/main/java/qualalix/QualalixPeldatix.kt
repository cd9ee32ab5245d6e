/*
 * Builds a ConditionsConfirmer from a fresh QualalixStores model, the qualalix feature service and
 * the active user's institutId, then loads the terms by calling the confirmer's confirm().
 */
package qualalix

import app.conditions.ConditionsConfirmer
import app.di.FeatureServices
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.feature.qualalix.QualalixStores
import de.prirovik.ihb.mobile.app.R
import app.region.SettingsAction.Destination

class QualalixPeldatix : QualalixBase() {

    init {
        model = QualalixStores()
        val service = FeatureServices.qualalixService()
        // The !! throws at construction time if no active user is set.
        val institutId = App.ownerStore.getActiveUser()!!.institutId
        controller = ConditionsConfirmer(model, service, institutId)
    }

    override fun getEventName() = Destination.CashPaymentTerms
    override fun getDisplayTitle() = getString(R.string.qualalix_peldatix_title)

    override fun loadQualalix() {
        controller.confirm()
    }

}
