/*
 * Decides, for the active user, whether the cash terms must be shown, by comparing a stored date
 * for that user with the date of the freshly loaded terms. A match skips straight to
 * PeldatixBarcodeFragment; otherwise the terms are rendered through the base class. Accepting logs
 * through the controller, stores a QualalixProtokoll and navigates on; rejecting saves a default
 * entry and closes the host activity. The model and controller are wired at construction, and the
 * preference store is created later in onCreate.
 */
package app.qualalix

import android.os.Bundle
import app.conditions.ConditionsConfirmer
import app.payment.voucher.PeldatixBarcodeFragment
import app.di.FeatureServices
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.feature.qualalix.QualalixStore
import de.prirovik.ihb.bankingapp.feature.qualalix.QualalixStores
import de.prirovik.ihb.bankingapp.json.Qualalix
import de.prirovik.ihb.bankingapp.json.QualalixProtokoll
import de.prirovik.ihb.mobile.app.R

class CashTermsFragment : TermsBaseFragment() {

    private lateinit var preferences : QualalixStore

    /**
     * Runs when the fragment is constructed, so an active user must already exist or `!!` throws;
     * the model is also in place before initPresenters reads it.
     */
    init {
        model = QualalixStores()
        controller = ConditionsConfirmer(model, FeatureServices.instance.qualalixService(), App.ownerStore.getActiveUser()!!.institutId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preferences = QualalixStore(context)
    }

    override fun loadQualalix() {
        controller.confirm()
    }

    override fun onQualalixLoaded(qualalix: Qualalix) {
        val currentUserId = App.ownerStore.getActiveUser()!!.id

        // Any difference in date, including a stored entry with no matching date, shows the terms
        // again.
        if (preferences.loadDefault(currentUserId).date != qualalix.getDate()) {
            qualalix(qualalix)
            actionBar?.setTitle(R.string.qualalix_peldatix_title)

        } else {
            switchFragment()
        }
    }

    override fun getDisplayTitle(): String {
        return getString(R.string.toolbar_bargeld_spardabargeld)
    }

    override fun accept(qualalix: Qualalix) {
        controller.logAcceptance(qualalix)
        // Stores the accepted terms' date with the user id; onQualalixLoaded skips the terms when
        // the stored date equals the loaded one.
        preferences.saveProtokoll(QualalixProtokoll(qualalix.getDate(), App.ownerStore.getActiveUser()!!.id))
        switchFragment()
    }

    override fun reject() {
        val currentUserId = App.ownerStore.getActiveUser()!!.id
        preferences.saveDefault(currentUserId)
        hostActivity?.finish()
    }

    override fun switchFragment() {
        getFragmentNavigator().startRootFragment(PeldatixBarcodeFragment::class.java)
    }
}
