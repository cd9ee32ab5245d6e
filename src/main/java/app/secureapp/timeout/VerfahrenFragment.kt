/*
 * Lets the user approve an order with one of three methods. onCreate reads the navigation and
 * copies the bank's status for each method into the VerfahrenState. initViews renders the order
 * and hides unavailable buttons, and each button starts a request in TransactionReleaseService,
 * which writes into that state's result holders. The presenters registered in initPresenters
 * observe those holders and react. A NoOp result finishes the approval and ends in a success
 * message. The SecureApp device list opens a chooser whose pick starts a device-specific request.
 * The SecureApp and CydeVan results then open the next screen.
 */
package app.secureapp.timeout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.binding.TransaktionVerfahrenBinding
import app.di.FeatureServices
import app.dialogs.SingleChoiceDialog
import app.presentation.ObservableRequestPresenter
import app.service.ObservableService
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.AuftragTextRenderer
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.TransaktionFreigabeFragment
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.cydevan.TransaktionCydevanNavigation
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.secureapp.TransaktionSecureAppNavigation
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.verfahren.TransaktionVerfahrenNavigation
import de.prirovik.ihb.bankingapp.json.CydeVanInit
import de.prirovik.ihb.bankingapp.json.FreigabeverfahrenStatus
import de.prirovik.ihb.bankingapp.json.NoOpInit
import de.prirovik.ihb.bankingapp.json.SecureAppGeraet
import de.prirovik.ihb.bankingapp.json.SecureAppGeraete
import de.prirovik.ihb.bankingapp.json.TransaktionFinished
import de.prirovik.ihb.mobile.app.R
import dialog.AppErrorDialog
import dialog.ProgressDialogController

/**
 * Shows the order and lets the user pick how to approve it. NoOp is approved on this screen,
 * SecureApp opens the waiting screen for the chosen device, chipTAN the TAN entry. A method the bank reports as
 * NICHT_VERFUEGBAR gets no button; picking another unusable one shows its reason.
 */
class VerfahrenFragment : TransaktionFreigabeFragment() {
    /**
     * Set in onCreate. getDisplayTitle, initViews and the navigation to the next screens read the
     * title and the order map from it, so none of them may run before onCreate.
     */
    private lateinit var navigation: TransaktionVerfahrenNavigation
    private lateinit var binding: TransaktionVerfahrenBinding

    /**
     * One state per fragment instance, shared with releaseService. The service writes errors and
     * results into it, and the presenters below observe the same holders.
     */
    private val model = VerfahrenState()
    /**
     * Gets the state it writes to plus one service per approval method from FeatureServices. Every
     * button click goes through it.
     */
    private val releaseService = TransactionReleaseService(
        model,
        FeatureServices.cydeVanService(),
        FeatureServices.secureAppService(),
        FeatureServices.secureAppVerwaltungService(),
        FeatureServices.noOpService()
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigation = Navigator.retrieveNavigation(this, TransaktionVerfahrenNavigation::class.java)
        // The bank's FreigabeVerfahren passes through normalizeFreigabe before its three statuses
        // are copied into the model, so initViews sees the normalized values.
        model.setVerfahren(releaseService.normalizeFreigabe(navigation.freigabeVerfahren))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = TransaktionVerfahrenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getDisplayTitle(): String = navigation.title

    /**
     * One generic cancel message, the same whichever approval method is shown.
     */
    override fun getCancelMessage() = getString(R.string.transaktionfreigabe_cancel_generic)

    override fun initViews() {
        binding.intro.setText(R.string.transaktionfreigabe_verfahren_intro)
        // Renders the order's key-value map from the same auftragMap that is later passed to the
        // SecureApp and CydeVan screens.
        AuftragTextRenderer().renderAuftragMap(requireContext(), binding.authTextContainer, navigation.auftragMap)
        showVerfahren(binding.buttonNoop, R.string.transaktionfreigabe_verfahren_noop, model.noOpStatus)
        showVerfahren(binding.buttonSecureapp, R.string.transaktionfreigabe_verfahren_secureapp, model.secureAppStatus)
        showVerfahren(binding.buttonCydevan, R.string.transaktionfreigabe_verfahren_cydevan, model.cydeVanStatus)
    }

    /**
     * Only NICHT_VERFUEGBAR hides the button. A null status or any other status leaves it visible
     * and clickable, so whether the method can be used is decided after the click.
     */
    private fun showVerfahren(button: Button, text: Int, verfahren: VerfahrenState.VerfahrenStatusHolder) {
        button.setText(text)
        button.visibility =
            if (verfahren.status == FreigabeverfahrenStatus.NICHT_VERFUEGBAR) View.GONE else View.VISIBLE
    }

    override fun initActions() {
        // NoOp is initialised first; its result completes the approval (see initPresenters).
        binding.buttonNoop.setOnClickListener { releaseService.startNoOpRelease() }
        // Only loads the device list. The approval request starts once the user confirms a device
        // in chooseGeraet.
        binding.buttonSecureapp.setOnClickListener { releaseService.loadSecureAppDevices() }
        // Its CydeVanInit result is handled by the last presenter in initPresenters, which opens
        // the next screen.
        binding.buttonCydevan.setOnClickListener { releaseService.startCydeVanRelease() }
    }

    override fun initPresenters() {
        // The !! throws when navigatorActivity is null, so presenters can only be set up while it
        // is set.
        val activity = navigatorActivity!!
        // Each status holder's error field gets its own dialog, so the reason is shown for
        // whichever method was picked.
        addFragmentCallback(AppErrorDialog(activity, model.noOpStatus.observableError))
        addFragmentCallback(AppErrorDialog(activity, model.secureAppStatus.observableError))
        addFragmentCallback(AppErrorDialog(activity, model.cydeVanStatus.observableError))

        addFragmentCallback(object : VerfahrenPresenter<NoOpInit>(activity, model.noOpObservable) {
            // The content of NoOpInit is ignored; its arrival alone triggers finishNoOpRelease.
            override fun onResult(result: NoOpInit) = releaseService.finishNoOpRelease()
        })
        addFragmentCallback(object : TransaktionFinishPresenter(activity, model.transactionFinishedObservable) {
            override fun buildSuccessMessage(result: TransaktionFinished): String {
                // The approval time comes from the finished transaction. Its date and its clock
                // time fill the two placeholders of the success string.
                val freigabezeitpunkt = result.freigabezeitpunkt
                return getString(
                    R.string.transaktionfreigabe_successful_noop,
                    freigabezeitpunkt.formatGermanDate(),
                    freigabezeitpunkt.formatTime()
                )
            }
        })
        addFragmentCallback(object : VerfahrenPresenter<SecureAppGeraete>(activity, model.secureAppDevicesObservable) {
            // The whole device list goes to chooseGeraet, which lists the devices by name.
            override fun onResult(result: SecureAppGeraete) = chooseGeraet(result.list)
        })
        addFragmentCallback(object : VerfahrenPresenter<SecureAppGeraetInit>(activity, model.secureAppSelectionObservable) {
            // Fires after startSecureAppRelease has succeeded for the confirmed device, and opens
            // its waiting screen.
            override fun onResult(result: SecureAppGeraetInit) = startSecureApp(result)
        })
        addFragmentCallback(object : VerfahrenPresenter<CydeVanInit>(activity, model.cydeVanObservable) {
            // Passes the order map and the CydeVan init data on to the next screen.
            override fun onResult(result: CydeVanInit) =
                Navigator.startNavigation(requireContext(), TransaktionCydevanNavigation(navigation.auftragMap, result))
        })
    }

    /**
     * Asked only when the user has more than one device; a single one is used at once.
     */
    private fun chooseGeraet(geraete: List<SecureAppGeraet>) {
        // Devices are listed by name in the given order, so the confirmed index maps straight back
        // into geraete. Merely picking an item or cancelling does nothing.
        SingleChoiceDialog(requireContext(), getString(R.string.secureappgeraete_title))
            .choose(geraete.map { it.name }, object : SingleChoiceDialog.SingleChoiceListener {
                override fun onItemPicked(position: Int) {}

                override fun onConfirm(selectedItem: Int) {
                    // Only confirming starts the release, using the device at the confirmed
                    // position.
                    releaseService.startSecureAppRelease(geraete[selectedItem])
                }

                override fun onCancel() {}
            })
    }

    private fun startSecureApp(init: SecureAppGeraetInit) {
        // The waiting screen gets the order map, the timeout in milliseconds from the init result,
        // and only the device's name rather than the device object.
        Navigator.startNavigation(
            requireContext(),
            TransaktionSecureAppNavigation(
                navigation.auftragMap,
                init.transaktionsTimeoutMillis,
                init.secureAppGeraet.name
            )
        )
    }

    /**
     * Shows the request's progress; known approval failures end the screen with a failed result,
     * other errors are shown in a dialog.
     */
    private abstract class VerfahrenPresenter<T>(
        activity: NavigatorActivity,
        observableService: ObservableService<T>
    ) : ObservableRequestPresenter<T>(
        ProgressDialogController(
            ObservableRequestPresenter.createProgressDialog(activity, R.string.progress_auftrag_start),
            observableService.observableProgress
        ),
        TransaktionErrorPresenter(activity, observableService.observableAppError),
        observableService.observableSuccess
    )
}
