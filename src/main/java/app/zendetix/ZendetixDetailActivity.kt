/*
 * Shows one Zendetix order's details and lets the user edit it. The init block pairs a
 * ZendetixDetailModel with a loader that fetches ZendetixDetails through ZendetixService, and
 * onCreate reads the ZendetixDetailNavigation that carries the source account. The overrides
 * supply the text rows, title and menu, decide whether editing is allowed, and start editing.
 * After editing, the screen either closes, if the order was deleted, or reloads.
 */
package app.zendetix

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
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.zendetix.ZendetixEditNavigation
import de.prirovik.ihb.bankingapp.feature.auftrag.details.zendetix.ZendetixDetailNavigation
import de.prirovik.ihb.bankingapp.feature.auftrag.service.ZendetixService
import de.prirovik.ihb.bankingapp.json.ZendetixDetails
import de.prirovik.ihb.bankingapp.json.Konto
import de.prirovik.ihb.mobile.app.R
import orderdetail.EditableOrderDetailFragment
import orderdetail.OrderDetailLoader
import orderdetail.OrderDetailModel

/**
 * Anzeige der Details eines Dauerauftrags
 */
class ZendetixDetailActivity : EditableOrderDetailFragment<ZendetixDetails>() {
    /**
     * The model is assigned before the loader because the loader takes it, cast back to
     * ZendetixDetailModel.
     */
    init {
        model = ZendetixDetailModel()
        controller = ZendetixDetailLoader(
            model as ZendetixDetailModel,
            FeatureServices.zendetixService()
        )
    }

    override fun edit(auftragDetails: ZendetixDetails) {
        // This reads the field set in onCreate; the next line's local val of the same name shadows
        // it from there on.
        val sourceKonto = navigation.konto
        val navigation = ZendetixEditNavigation(sourceKonto!!, auftragDetails)
        Navigator.startNavigationForResult(
            navigatorActivity!!,
            navigation
        ) { intent ->
            val result = NavigationResult.retrieveNavigationResult(
                intent,
                AuftragNavigationResult::class.java
            )
            // A null result is treated like any non-delete outcome and reloads the details.
            if (result != null && result.auftragType === OrderType.Delete) {
                // if the order was deleted, close the details
                getFragmentNavigator().popFragment(R.anim.show_instant, R.anim.hide_instant)
            } else {
                reloadDetails()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // edit and isEditable dereference this navigation's konto with !!, so they throw if it
        // carries none.
        navigation =
            Navigator.retrieveNavigation(this, ZendetixDetailNavigation::class.java)
    }

    override fun buildDetailText(auftragDetails: ZendetixDetails): TextBlockList {
        return TransactionRowFormatter().zendetixRows(auftragDetails)
    }

    override fun getDisplayTitle(): String {
        return getString(R.string.zendetix_title)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_zendetix_detail, menu)
    }

    /**
     * Editing is allowed only when the account's KontoFeatureFactory feature reports itself
     * available.
     */
    override fun isEditable(): Boolean {
        val sourceKonto = navigation.konto
        val konto: Konto = sourceKonto!!.konto
        return KontoFeatureFactory(konto)
            .createKontoAwareFeature()
            .isAvailable()
    }

    private class ZendetixDetailModel : OrderDetailModel<ZendetixDetails>()
    private class ZendetixDetailLoader(
        model: ZendetixDetailModel,
        private val zendetixService: ZendetixService
    ) : OrderDetailLoader<ZendetixDetails>(model) {
        override fun load(iban: Iban?, auftragId: String, observableServiceCallback: ResultHolder<ZendetixDetails>) {
            // iban!! throws a NullPointerException when no IBAN is passed; details arrive through
            // the ResultHolder.
            zendetixService.loadZendetixDetails(iban!!, auftragId, observableServiceCallback)
        }
    }
}
