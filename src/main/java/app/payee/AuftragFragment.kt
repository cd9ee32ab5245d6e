/*
 * Recipient screen built on the shared transfer form with the amount section hidden. It hands each
 * binding section to the base class, supplies a navigator that posts a recipient notification on
 * success and finishes deletions without an approval step, and narrows the presenter and model to
 * their recipient types.
 */
package app.payee

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentEmpfaengerBinding
import app.confirmation.TransferRows
import app.di.FeatureServices
import app.events.Notification2
import app.form.AlphanumericTextWatcher
import app.transfer.OrderType
import app.transfer.RecipientFormBase
import app.transfer.TransferNavigator
import app.transfer.TransferOrder
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.TransaktionFreigabeNavigationResult
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.mobile.app.R

/**
 * The presenter is built at construction, so the user cache must already be loaded or the !!
 * throws.
 */
abstract class AuftragFragment : RecipientFormBase(
    EmpfaengerEditPresenter(
        TransferRows(),
        FeatureServices.zahlungsverkehrauskunftService(),
        FeatureServices.transaktionueberwachungService(),
        FeatureServices.empfaengerService(),
        App.settings.getUserCache()!!.userSettings
    )
) {

    protected lateinit var binding: FragmentEmpfaengerBinding

    override fun initViews() {
        // The amount section is hidden before base setup runs; EmpfaengerStateBuilder also treats
        // the amount as always valid.
        betragBinding.getRoot().setVisibility(View.GONE)
        super.initViews()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEmpfaengerBinding.inflate(inflater, container, false)
        // These assignments fill the base class's binding fields; initViews reads betragBinding,
        // so it must run after this method.
        kontoBinding = binding.kontoAuftrag
        empfaengerBinding = binding.empfaengerAuftrag
        empfaengerBinding.ibanEdit.addTextChangedListener(AlphanumericTextWatcher())
        betragBinding = binding.betragAuftrag
        verwendungszweckBinding = binding.verwendungszweckAuftrag
        vertrauenswuerdigBinding = binding.vertrauenswuerdigAuftrag
        buttonBinding = binding.buttonAuftrag
        return binding.getRoot()
    }

    override fun createTransaktion(): TransferNavigator {
        // navigatorActivity must be non-null, meaning the fragment is attached, or this throws.
        return AuftragNavigator(navigatorActivity!!)
    }

    protected inner class AuftragNavigator(baseActivity: NavigatorActivity) :
        TransferNavigator(baseActivity) {

        override fun onSuccessAuftrag(auftragType: OrderType) {
            super.onSuccessAuftrag(auftragType)
            App.NOTIFICATION.post(Notification2.recipient)
        }

        override fun startVerfahren(auftrag: TransferOrder, verfahren: FreigabeVerfahren) {
            // Deletion skips the approval procedure and reports success directly with the deleted
            // message, while other order types go through the normal approval flow.
            when (auftrag.type) {
                OrderType.Delete -> navigateDeleted(auftrag.type)
                else -> super.startVerfahren(auftrag, verfahren)
            }
        }

        private fun navigateDeleted(auftragType: OrderType): Boolean {
            navigateResult(
                auftragType,
                TransaktionFreigabeNavigationResult.successful(
                    getString(R.string.vorlage_deleted_description)
                )
            )
            return true
        }
    }

    /**
     * Does nothing, so no recipient suggestions are set up on this form.
     */
    override fun setupRecipientSuggestions() {
    }

    override fun getDisplayTitle(): String {
        return getString(R.string.vorlage_title)
    }

    /**
     * The cast holds because the constructor always passes an EmpfaengerEditPresenter, which
     * builds an EmpfaengerModel.
     */
    override val baseController: EmpfaengerEditPresenter
        get() {
            return super.baseController as EmpfaengerEditPresenter
        }

    override val model: EmpfaengerModel
        get() {
            return super.model as EmpfaengerModel
        }
}
