/*
 * Shows a Selbenor return screen and, on confirm, cancels the Selbenor and starts a delete order.
 * onCreate reads the navigation object that supplies the Selbenor, its id and the account IBAN,
 * and initViews renders warning texts and the Selbenor rows. A click on confirm calls the revoker,
 * which hands the holder in freigabeHolder to the service. RueckgabeCallback observes that same
 * holder and, once a FreigabeVerfahren arrives, builds a delete TransferOrder for AuftragFlow,
 * which posts a debit notification on success.
 */
package app.selbenor

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import app.binding.SelbenorRueckgabeBinding
import app.confirmation.TransactionRowFormatter
import app.confirmation.TransferRows
import app.events.Notification2
import app.di.FeatureServices
import app.result.ResultHolder
import app.presentation.ObservableRequestPresenter
import app.transfer.OrderType
import app.transfer.TransferNavigator
import app.transfer.TransferOrder

import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.core.databinding.fragment.BindingFragment
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.selbenor.rueckgabe.SelbenorRueckgabeNavigation
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.AuftragTextRenderer
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.mobile.app.R

class SelbenorRueckgabeFragment : BindingFragment() {
    private lateinit var binding: SelbenorRueckgabeBinding
    private lateinit var navigation: SelbenorRueckgabeNavigation

    /**
     * One instance is shared by selbenorRevoker and RueckgabeCallback; giving either its own
     * holder would stop the callback from seeing the service result.
     */
    private val freigabeHolder = FreigabeHolder()
    private val selbenorRevoker =
        SelbenorRevoker(freigabeHolder,
            FeatureServices.selbenorService())

    /**
     * Needs the view and binding from onCreateView and navigation from onCreate; reading either
     * lateinit field earlier throws.
     */
    override fun initViews() {
        with(requireView()) {
            findViewById<TextView>(R.id.hintTitle)
                .setText(R.string.lastschriftrueckgabe_warning_title)
            findViewById<TextView>(R.id.hintMessage)
                .setText(R.string.lastschriftrueckgabe_warning_description)

            // The delete button is hidden here; the action runs through buttonConfirm, wired in
            // initActions.
            findViewById<View>(R.id.deleteButton).visibility = View.GONE
        }

        AuftragTextRenderer().renderAuftragMap(context,
            binding.auftragtextContainer,
            TransactionRowFormatter().selbenorRows(navigation.selbenor))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        navigation =
            Navigator.retrieveNavigation(this, SelbenorRueckgabeNavigation::class.java)
    }

    /**
     * Takes a View so it matches the click listener signature and can be passed as a function
     * reference; the view itself is unused.
     */
    private fun onCancelClicked(view: View) {
        revokeSelbenor()
    }

    private fun revokeSelbenor() {
        // Uses the account IBAN and Selbenor id from navigation; the outcome arrives later through
        // freigabeHolder, not as a return value.
        selbenorRevoker.revoke(navigation.kontoIban, navigation.selbenor.id)
    }

    override fun getDisplayTitle(): String =
        getString(R.string.lastschriftrueckgabe_title)

    override fun initActions() {
        binding.buttonConfirm.setOnClickListener(::onCancelClicked)
    }

    override fun initPresenters() {
        // Registers the observer of the holder that revokeSelbenor fills; once the Freigabe
        // method arrives the delete order starts.
        addFragmentCallback(RueckgabeCallback(requireContext(),
            freigabeHolder.holder))
    }

    override fun initPresets() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SelbenorRueckgabeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Starts the delete order for the returned Selbenor once the Freigabe
     * method has been loaded.
     */
    inner class RueckgabeCallback(
        context: Context,
        holder: ResultHolder<FreigabeVerfahren>,
    ) : ObservableRequestPresenter<FreigabeVerfahren>(context, holder,
        R.string.progress_auftrag_start) {
        /**
         * Builds a delete order from the Selbenor rows and starts the Freigabe with the
         * received method.
         */
        override fun onResult(result: FreigabeVerfahren) {
            val auftragType = OrderType.Delete
            val renderer = TransferRows()
            val content = renderer.selbenorRows(navigation.selbenor)
            val order = TransferOrder(auftragType, content)
            val activity = navigatorActivity
            // Throws if the fragment has no navigator activity when the result arrives, so the
            // order only starts while one is attached.
            val activityChecked = activity!!
            AuftragFlow(activityChecked).startVerfahren(order, result)
        }
    }

    protected inner class AuftragFlow(activity: NavigatorActivity) :
        TransferNavigator(activity) {
        override fun onSuccessAuftrag(auftragType: OrderType) {
            super.onSuccessAuftrag(auftragType)

            // Runs after the base success handling and posts the debit notification to the
            // app-wide NOTIFICATION channel.
            App.NOTIFICATION.post(Notification2.debit)
        }
    }
}
