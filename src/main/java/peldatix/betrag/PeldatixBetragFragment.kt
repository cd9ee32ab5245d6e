/*
 * Screen for picking an account and entering a cash amount for a withdrawal or deposit. onCreate
 * reads the navigation parameters, and onFirstStart feeds the allowed accounts into the model. The
 * init methods then bind views and helper presenters to the model's observable fields. On submit,
 * PeldatixPresenter validates the input, stores the parsed amount and requests the fee into
 * model.gebuehr. GebuehrResultHandler reacts to that fee, either opening the fee screen or going
 * straight to authorization through gebuehrPresenter.
 */
package peldatix.betrag

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import app.amount.AmountGridBinder
import app.amount.AmountInputFilter
import app.amount.WholeAmountInput
import app.binding2.PlaceholderTextBinding
import app.binding.PeldatixBetragBinding
import app.di.FeatureServices
import app.presentation.ObservableRequestPresenter
import app.service.ObservableService
import peldatix.PeldatixPresenter as PeldatixFreigabePresenter
import peldatix.PeldatixModel
import de.prirovik.ihb.bankingapp.core.databinding.fragment.BindingFragment
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.activity.result.ResultCallback
import de.prirovik.ihb.bankingapp.core.framework.navigation.NavigationResult
import de.prirovik.ihb.bankingapp.core.util.KeyboardUtils
import de.prirovik.ihb.bankingapp.core.util.MessageHelper
import de.prirovik.ihb.bankingapp.feature.peldatix.PeldatixErrorMapper
import de.prirovik.ihb.bankingapp.feature.peldatix.PeldatixFreigabe
import de.prirovik.ihb.bankingapp.feature.peldatix.fromObservables
import de.prirovik.ihb.bankingapp.feature.peldatix.PeldatixVormerkungPresenter
import de.prirovik.ihb.bankingapp.feature.peldatix.betrag.PeldatixBetragNavigation
import de.prirovik.ihb.bankingapp.feature.peldatix.gebuehren.PeldatixGebuehrenNavigation
import de.prirovik.ihb.bankingapp.feature.peldatix.hilfe.PeldatixHilfeNavigation
import de.prirovik.ihb.bankingapp.feature.konto.presentation.auswahl.KontoAuswahlNavigation
import de.prirovik.ihb.bankingapp.feature.konto.presentation.auswahl.KontoAuswahlNavigationResult
import de.prirovik.ihb.bankingapp.json.GebuehrFuerPeldatix
import de.prirovik.ihb.bankingapp.json.TransaktionsArtFuerPeldatix
import de.prirovik.ihb.mobile.app.R
import dialog.AppErrorDialog

// - Konto
// - Betrag
// - Transaktion

class PeldatixBetragFragment : BindingFragment() {

    /**
     * Assigned in onCreate; onFirstStart, initPresenters and the click handlers all read it, so
     * they need onCreate to have run first.
     */
    private lateinit var navigation: PeldatixBetragNavigation
    private lateinit var ressourcen: PeldatixBetragResources
    /**
     * Assigned in onCreateView and must exist before initActions, initPresenters and initViews
     * touch the views.
     */
    private lateinit var binding: PeldatixBetragBinding

    private val model = PeldatixBetragModel()
    /**
     * Built together with the model, so the presenter's callback on zulaessigeKonten is registered
     * before onFirstStart delivers the account list.
     */
    private val presenter = PeldatixPresenter(model, FeatureServices.peldatixFacade())

    /**
     * This PeldatixModel is shared: gebuehrPresenter works on it, while PeldatixFreigabe and
     * PeldatixVormerkungPresenter read its freigabeVerfahren and vormerkungen.
     */
    private val kontoAuswahlPresenter = PeldatixModel()
    private val gebuehrPresenter = PeldatixFreigabePresenter(kontoAuswahlPresenter, FeatureServices.peldatixFacade())

    override fun getDisplayTitle() = getString(R.string.peldatix_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Work with the parameters and Resources
        navigation = Navigator.retrieveNavigation(this, PeldatixBetragNavigation::class.java)
        // The transaction type from navigation picks the quick-select amounts and the intro texts
        // used later in initViews and onKontoClick.
        ressourcen = PeldatixBetragResources(navigation.transaktionsArt)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_peldatix_help) {
            // The help item opens the help screen and consumes the event. Every other item goes to
            // the default handling.
            Navigator.startNavigation(context, PeldatixHilfeNavigation())
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    // - - - - - - - - - - - - Fragment Lifecycle - - - - - - - - - - - -

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PeldatixBetragBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onFirstStart() {
        // The holder is cancelled first and then given the accounts from navigation. That success
        // is what lets PeldatixPresenter preselect an account when exactly one is allowed.
        model.zulaessigeKonten.onCancelled()
        model.zulaessigeKonten.onSuccess(navigation.zulaessigeKonten)
    }

    // - - - - - - - - - - - - Init Lifecycle - - - - - - - - - - - -

    override fun initActions() {
        binding.konto.setOnClickListener { onKontoClick() }
        binding.betragInfo.setOnClickListener { showBetragInfo() }
        // Only the Done action is consumed after hiding the keyboard. Other actions return false
        // so the default editor handling still runs.
        binding.betragEdit.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Dismiss the Keyboard explicitly
                KeyboardUtils.hideKeyboard(v)
                true
            } else {
                false
            }
        }
        binding.button.setOnClickListener { onSubmitClick() }
    }

    override fun initPresenters() {
        // The quick-select grid and the amount field both write to model.betragEingabe, the same
        // text that BetragValidator later parses.
        addFragmentCallback(AmountGridBinder(binding.schnellauswahl, binding.betrag, model.betragEingabe))
        addFragmentCallback(
            WholeAmountInput(
                binding.betrag, model.betragEingabe,
                *arrayOf<InputFilter>(AmountInputFilter(3, 2))
            )
        )
        addFragmentCallback(PlaceholderTextBinding(binding.konto.editText, model.konto, getString(R.string.torsafen_konto_hint)))
        // Reacts to model.gebuehr, which PeldatixPresenter.submitVormerkung fills through
        // createVormerkung.
        addFragmentCallback(GebuehrResultHandler(context, navigation.transaktionsArt, model.gebuehr))
        addFragmentCallback(
            PeldatixFreigabe(
                navigatorActivity!!,
                kontoAuswahlPresenter.freigabeVerfahren,
                gebuehrPresenter,
                fromObservables(model.konto, model.betragValid)
            )
        )
        addFragmentCallback(
            PeldatixVormerkungPresenter(
                navigatorActivity!!,
                navigation.transaktionsArt,
                kontoAuswahlPresenter.vormerkungen
            )
        )
        // Shows whatever error code the validators last wrote into model.validationError.
        addFragmentCallback(AppErrorDialog(context, model.validationError))
    }

    override fun initViews() {
        bindHeader()
        binding.konto.floatingLabel.isErrorEnabled = false
        // AUSZAHLUNG gets the small amount list; all other transaction types get the large one.
        binding.schnellauswahl.setBetraege(ressourcen.amounts)
    }

    // - - - - - - - - - - - - View Lifecycle - - - - - - - - - - - -

    private fun showBetragInfo() {
        MessageHelper.showAlertDialogFromResources(
            context, R.string.peldatix_betrageingabe_info_title,
            R.string.peldatix_betrageingabe_info_description
        )
    }

    private fun onKontoClick() {
        val title = getString(R.string.peldatix_title)
        val description = getString(ressourcen.kontoAuswahlDescriptionRes)
        val kontoAuswahlNavigation = KontoAuswahlNavigation(navigation.zulaessigeKonten, title, description)

        Navigator.startNavigationForResult(context, kontoAuswahlNavigation, object : ResultCallback {
            override fun onResult(intent: Intent) {
                val result = NavigationResult.retrieveNavigationResult(intent, KontoAuswahlNavigationResult::class.java)
                // A missing result sets the account to null, which the account null check then
                // rejects on submit.
                model.konto.set(result?.konto)
            }
        })
    }

    private fun onSubmitClick() {
        // submitVormerkung only sends the request when both account and amount pass validation.
        // Otherwise it just leaves an error code in model.validationError.
        KeyboardUtils.hideKeyboardFor(requireActivity())
        presenter.submitVormerkung(navigation.transaktionsArt)
    }

    // - - - - - - - - - - - - - - - Misc - - - - - - - - - - - - - - -

    private fun bindHeader() {
        binding.intro.setText(ressourcen.betragIntroRes)
    }

    /**
     * An inner class so it can read the fragment's navigation, model and gebuehrPresenter when the
     * fee result arrives.
     */
    private inner class GebuehrResultHandler(
            context: Context,
            transaktionsArt: TransaktionsArtFuerPeldatix,
            observableService: ObservableService<GebuehrFuerPeldatix>
    ) : ObservableRequestPresenter<GebuehrFuerPeldatix>(
            context,
            observableService,
            R.string.progress_peldatix_betrag,
            PeldatixErrorMapper(context, transaktionsArt)
    )
    {
        override fun onResult(result: GebuehrFuerPeldatix) {
            // A positive fee opens the fee screen with the account IBAN and the validated amount;
            // otherwise authorization starts directly. The double-bangs rely on submitVormerkung
            // having set the account and betragValid before the fee request.
            if (result.betrag.isPositive())
                Navigator.startNavigation(
                    context,
                    PeldatixGebuehrenNavigation(
                        navigation.transaktionsArt,
                        model.konto.get()!!.iban,
                        model.betragValid.get()!!,
                        result
                    )
                )
            else
                gebuehrPresenter.authorize()
        }
    }
}
