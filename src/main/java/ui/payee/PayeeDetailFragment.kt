/*
 * Shows the details of a saved payee (EmpfaengerDetails), lets the user edit it, and opens the
 * Torsafen or Zendetix add flow prefilled with it. The init block wires a private model to a
 * loader that fetches through EmpfaengerService. onCreate reads the navigation whose auftragId
 * loadDetails and reloadDetails use, so those calls need onCreate to have run first. After an
 * edit, a delete result closes the screen and any other result reloads the details.
 */
package ui.payee

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.activity.result.ResultCallback
import de.prirovik.ihb.bankingapp.core.framework.navigation.NavigationResult
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.AuftragNavigationResult
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.zendetix.ZendetixAddNavigation
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.empfaenger.EmpfaengerEditNavigation
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.torsafen.TorsafenAddNavigation
import de.prirovik.ihb.bankingapp.feature.auftrag.details.empfaenger.EmpfaengerDetailNavigation
import de.prirovik.ihb.bankingapp.feature.auftrag.service.EmpfaengerService
import de.prirovik.ihb.bankingapp.json.EmpfaengerDetails
import de.prirovik.ihb.mobile.app.R
import app.confirmation.TextBlockList
import app.confirmation.TransactionRowFormatter
import app.features.FeatureFactory
import app.di.FeatureServices
import app.finance.Iban
import app.transfer.OrderType
import app.result.ResultHolder
import orderdetail.EditableOrderDetailFragment
import orderdetail.OrderDetailLoader
import orderdetail.OrderDetailModel

class PayeeDetailFragment : EditableOrderDetailFragment<EmpfaengerDetails>() {

    init {
        // The model is set first because the controller takes it, cast to PayeeDetailModel.
        model = PayeeDetailModel()
        controller = PayeeDetailServiceAdapter(model as PayeeDetailModel, FeatureServices.empfaengerService())
    }

    override fun getDisplayTitle(): String {
        return getString(R.string.vorlage_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigation = Navigator.retrieveNavigation(
            this, EmpfaengerDetailNavigation::class.java
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_empfaenger_detail, menu)
    }

    override fun loadDetails() {
        // The IBAN is null because PayeeDetailServiceAdapter.load fetches by auftragId alone.
        controller.loadIfIdle(null, navigation.auftragId)
    }

    override fun reloadDetails() {
        controller.reload(null, navigation.auftragId)
    }

    override fun buildDetailText(auftragDetails: EmpfaengerDetails): TextBlockList {
        return TransactionRowFormatter().empfaengerRows(auftragDetails)
    }

    override fun edit(auftragDetails: EmpfaengerDetails) {
        val editNavigation = EmpfaengerEditNavigation(auftragDetails)
        Navigator.startNavigationForResult(context, editNavigation, object : ResultCallback {
            override fun onResult(intent: Intent) {
                val navigationResult =
                    NavigationResult.retrieveNavigationResult(intent, AuftragNavigationResult::class.java)
                // A Delete result pops this fragment with instant animations. Any other result,
                // including a missing one (null), reloads the details.
                if (navigationResult?.auftragType == OrderType.Delete) {
                    getFragmentNavigator().popFragment(R.anim.show_instant, R.anim.hide_instant)
                } else {
                    reloadDetails()
                }
            }
        })
    }

    override fun isEditable(): Boolean {
        // Editing is offered only when the base feature is available.
        return FeatureFactory().createBaseFeature().isAvailable()
    }

    override fun initViews() {
        // The primary and secondary buttons are both shown, each labelled for its own add flow.
        binding.buttonContent.visibility = View.VISIBLE
        binding.button.setText(R.string.vorlagen_torsafen_button_starten)

        binding.secondaryButton.visibility = View.VISIBLE
        binding.secondaryButton.setText(R.string.vorlagen_zendetix_button_starten)
    }

    override fun initActions() {
        // Each click handler passes this fragment explicitly to the private starter method.
        binding.button.setOnClickListener { v: View -> this.startTransfer(this, v) }

        binding.secondaryButton.setOnClickListener { v: View -> this.startStandingOrder(this, v) }
    }

    private fun startTransfer(fragment: PayeeDetailFragment, v: View) {
        val torsafenAddNavigation = TorsafenAddNavigation(
            null, fragment.model.observable.value as EmpfaengerDetails, null
        )
        Navigator.startNavigation(fragment.context, torsafenAddNavigation)
    }

    private fun startStandingOrder(fragment: PayeeDetailFragment, v: View) {
        // Same requirement as startTransfer: the loaded payee is passed on, and the cast throws if
        // the details are still missing.
        val destination = ZendetixAddNavigation(null, fragment.model.observable.value as EmpfaengerDetails)
        Navigator.startNavigation(fragment.context, destination)
    }

    /**
     * Uses OrderDetailModel as is, typed to EmpfaengerDetails.
     */
    private class PayeeDetailModel : OrderDetailModel<EmpfaengerDetails>()

    private class PayeeDetailServiceAdapter(
        model: PayeeDetailModel,
        private val payeeService: EmpfaengerService
    ) : OrderDetailLoader<EmpfaengerDetails>(model) {

        override fun load(
            iban: Iban?,
            auftragId: String,
            observableServiceCallback: ResultHolder<EmpfaengerDetails>
        ) {
            // The iban argument is unused. The result goes straight into the ResultHolder supplied
            // by OrderDetailLoader.
            payeeService.getEmpfaengerDetails(auftragId, observableServiceCallback)
        }
    }
}
