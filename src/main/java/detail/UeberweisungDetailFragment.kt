/*
 * The init block gives the base class its model and loader when the fragment is constructed, and
 * onCreate reads the navigation that holds the account. The loader fetches the open transfer for
 * an IBAN and order id into the holder the base class provides. Editing opens the edit screen for
 * a result, and that result decides whether the details close or are loaded again. Whether editing
 * is offered depends on the source account's feature.
 */
package detail

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import app.confirmation.TextBlockList
import app.confirmation.TransactionRowFormatter
import app.di.FeatureServices
import app.finance.Iban
import app.login.features.KontoFeatureFactory
import app.result.ResultHolder
import app.transfer.OrderType
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.navigation.NavigationResult
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.AuftragNavigationResult
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.torsafen.TorsafenEditNavigation
import de.prirovik.ihb.bankingapp.feature.auftrag.details.torsafen.TorsafenDetailNavigation
import de.prirovik.ihb.bankingapp.feature.auftrag.service.TorsafenService
import de.prirovik.ihb.bankingapp.json.OffeneTorsafen
import de.prirovik.ihb.mobile.app.R
import orderdetail.EditableOrderDetailFragment
import orderdetail.OrderDetailLoader
import orderdetail.OrderDetailModel

/**
 * Anzeige der Details einer Überweisung; from here it is changed or deleted on the edit screen.
 */
class UeberweisungDetailFragment : EditableOrderDetailFragment<OffeneTorsafen>() {
    /**
     * Runs at construction, before onCreate, so the base class has model and controller before any
     * lifecycle call.
     */
    init {
        model = UeberweisungDetailModel()
        // The cast back to UeberweisungDetailModel holds because the line above has just assigned
        // that type.
        controller = UeberweisungDetailLoader(
            model as UeberweisungDetailModel,
            FeatureServices.torsafenService()
        )
    }

    /**
     * A deleted transfer closes the details; after a change or a cancel they are loaded again.
     */
    override fun edit(auftragDetails: OffeneTorsafen) {
        // The local name hides the field only from the next line on, so navigation.konto on the
        // right still reads the fragment's detail navigation.
        val navigation = TorsafenEditNavigation(navigation.konto!!, auftragDetails)
        Navigator.startNavigationForResult(
            navigatorActivity!!,
            navigation
        ) { intent ->
            val result = NavigationResult.retrieveNavigationResult(
                intent,
                AuftragNavigationResult::class.java
            )
            // A Delete result closes the details; a missing result or any other order type reloads
            // them.
            if (result != null && result.auftragType === OrderType.Delete) {
                // Instant animations make the details disappear without a visible transition.
                getFragmentNavigator().popFragment(R.anim.show_instant, R.anim.hide_instant)
            } else {
                reloadDetails()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Supplies konto for edit and isEditable; both dereference it with !! and throw if it is
        // missing.
        navigation = Navigator.retrieveNavigation(this, TorsafenDetailNavigation::class.java)
    }

    override fun buildDetailText(auftragDetails: OffeneTorsafen): TextBlockList {
        // The detail rows come only from the loaded open transfer.
        return TransactionRowFormatter().offeneTorsafenRows(auftragDetails)
    }

    override fun getDisplayTitle(): String {
        return getString(R.string.torsafen_title)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_torsafen_detail, menu)
    }

    /**
     * Editing is allowed only when the feature for the source account is available.
     */
    override fun isEditable(): Boolean {
        // Checked on every call against the current source account, so it follows that account's
        // feature state.
        return KontoFeatureFactory(navigation.konto!!.konto)
            .createKontoAwareFeature()
            .isAvailable()
    }

    private class UeberweisungDetailModel : OrderDetailModel<OffeneTorsafen>()
    private class UeberweisungDetailLoader(
        model: UeberweisungDetailModel,
        private val torsafenService: TorsafenService
    ) : OrderDetailLoader<OffeneTorsafen>(model) {
        override fun load(iban: Iban?, auftragId: String, observableServiceCallback: ResultHolder<OffeneTorsafen>) {
            // The service writes into the holder the base class passed in, and the base class
            // takes the loaded transfer from there.
            torsafenService.getOffeneTorsafen(iban!!, auftragId, observableServiceCallback)
        }
    }
}
