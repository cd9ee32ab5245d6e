/*
 * Shows an introduction naming the user's benutzerkennung in bold, plus one button that starts
 * ordering an activation code. When the button is clicked, a configuration flag read once at
 * construction picks the path. If the flag is true, the flow hands off to a navigation that needs
 * no approval procedure. Otherwise the presenter fetches approval procedures into the shared
 * ActivationModel, and the inner ApprovalResultPresenter observes its freigabeVerfahren holder.
 * Navigation data must be retrieved in onCreate before onViewCreated reads it, and the binding
 * exists only from onCreateView on.
 */
package app.velrivik

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.core.databinding.fragment.CallbackFragment
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.feature.secureapp.aktivierungscode.SecureAppAktivierungscodeNavigation
import de.prirovik.ihb.bankingapp.feature.secureapp.aktivierungscode.TransaktionVerfahrenOhneFreigabeNavigation
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.TransaktionFreigabeNavigationResult
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.Konfiguration
import de.prirovik.ihb.mobile.app.R
import app.confirmation.HeaderText
import app.confirmation.TextBlockList
import app.transfer.OrderType
import app.binding.IntroWithButtonBinding
import app.presentation.TransaktionFreigabePresenter
import app.di.FeatureServices
import app.service.ObservableService
import de.prirovik.ihb.bankingapp.feature.konfiguration.KonfigurationStorage

class ActivationFragment : CallbackFragment() {
    /**
     * Read once when the fragment is constructed, so this instance never sees later configuration
     * changes; a null konfiguration sends every click down the approval path.
     */
    private val konfiguration: Konfiguration? = KonfigurationStorage(App.CONTEXT).getKonfiguration()

    /**
     * Shared by the presenter and the result observer: the presenter writes fetched procedures
     * into model.freigabeVerfahren, which ApprovalResultPresenter observes.
     */
    private val model: ActivationModel = ActivationModel()
    private val presenter: ActivationPresenter = ActivationPresenter(
        model,
        FeatureServices.secureAppFacade
    )

    private lateinit var navigation: SecureAppAktivierungscodeNavigation
    private lateinit var binding: IntroWithButtonBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, because initPresets and the click handler read
        // navigation.benutzerkennung from this lateinit field.
        val retrieveNavigation = Navigator.retrieveNavigation(
            this, SecureAppAktivierungscodeNavigation::class.java
        )
        this.navigation = retrieveNavigation
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // The result observer is registered before the click listener is set, so any request a
        // click starts already has its callback attached.
        initPresenters()
        initActions()
        initPresets()
    }

    private fun initPresets() {
        binding.auftragButton.button.setText(R.string.secureapp_aktivierungscode_auftrag_button)
        val einleitung = getSpannedBoldParameter(
            R.string.secureapp_aktivierungscode_auftrag_text,
            navigation.benutzerkennung
        )
        binding.introText.setText(einleitung)
    }

    private fun initActions() {
        binding.auftragButton.button.setOnClickListener { view: View? ->
            if (konfiguration?.secureAppAktivierungscodeOhneFreigabeverfahren == true) {
                Navigator.startNavigation(
                    context,
                    TransaktionVerfahrenOhneFreigabeNavigation(navigation.benutzerkennung)
                )
            } else {
                // The fetched procedures land in model.freigabeVerfahren, where
                // ApprovalResultPresenter picks them up.
                presenter.requestApprovalProcedure()
            }
        }
    }

    override fun getDisplayTitle(): String {
        return getString(R.string.secureapp_aktivierungscode_auftrag_title)
    }

    protected fun initPresenters() {
        addFragmentCallback(ApprovalResultPresenter(model.freigabeVerfahren))
    }

    protected fun initViews() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = IntroWithButtonBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Calls navigatorActivity!! while being constructed, so it must only be created once the
     * fragment is attached, as initPresenters is from onViewCreated.
     */
    private inner class ApprovalResultPresenter(observableService: ObservableService<FreigabeVerfahren>) :
        TransaktionFreigabePresenter(
            navigatorActivity!!,
            observableService,
            R.string.progress_auftrag_start,
            OrderType.Add,
            TextBlockList(
                HeaderText(
                    R.string.transaktionfreigabe_verfahren_allgemein,
                    R.string.secureapp_aktivierungscode_transaktion_text
                )
            )
        ) {
        override fun onFreigabeResult(result: TransaktionFreigabeNavigationResult) {
            // Shadows the parameter so a successful result can be replaced before it reaches the
            // base handler; failed results pass through unchanged.
            var result = result

            if (result.isSuccessful) {
                var modifiedMessage = result.successfulMessage
                val success = getStringBoldParameter(
                    R.string.secureapp_aktivierungscode_transaktion_successful,
                    navigation.benutzerkennung
                )
                // Appends the bold confirmation after two HTML line breaks. For a successful
                // message "A" and confirmation "B", the new successful result carries
                // "A<br><br>B".
                modifiedMessage = "$modifiedMessage<br><br>$success"
                result = TransaktionFreigabeNavigationResult.successful(modifiedMessage)
            }
            super.onFreigabeResult(result)
        }
    }
}
