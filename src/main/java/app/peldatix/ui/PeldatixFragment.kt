/*
 * Shows the cash service screen for the allowed accounts. On first start the presenter asks the
 * repository to fill the view model's result holder, and the inner callback reacts to that
 * outcome: it styles the withdraw and deposit buttons, may launch onboarding, or handles errors.
 * The withdraw and deposit buttons read the loaded account lists from the same holder and then
 * either open the amount input or show the no-accounts dialog. Retry reloads through the
 * presenter, the map button opens the ATM search, and a menu item opens help.
 */
package app.peldatix.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import app.analytics.AnalyticsTracker
import app.binding.PeldatixAnlegenBinding
import app.di.FeatureServices
import app.errors2.ErrorCodes
import app.features.FeatureFactory
import app.presentation.ServiceViewFlipperPresenter
import app.errors2.AppError
import app.konto.display.BankAccountDisplay
import app.result.ResultHolder
import app.region.SettingsAction
import de.prirovik.ihb.bankingapp.core.databinding.fragment.BindingFragment
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.util.MessageHelper
import de.prirovik.ihb.bankingapp.core.view.ButtonStyles
import de.prirovik.ihb.bankingapp.core.view.ServiceViewFlipper
import de.prirovik.ihb.bankingapp.feature.peldatix.PeldatixErrorMapper
import de.prirovik.ihb.bankingapp.feature.peldatix.PeldatixPreferences
import de.prirovik.ihb.bankingapp.feature.peldatix.ZulaessigeSpardaAppKontenFuerPeldatix
import de.prirovik.ihb.bankingapp.feature.peldatix.betrag.PeldatixBetragNavigation
import de.prirovik.ihb.bankingapp.feature.peldatix.hilfe.PeldatixHilfeNavigation
import de.prirovik.ihb.bankingapp.feature.peldatix.hilfe.PeldatixOnboardingNavigation
import de.prirovik.ihb.bankingapp.feature.geldautomaten.CashType
import de.prirovik.ihb.bankingapp.feature.geldautomaten.createSearchNavigation
import de.prirovik.ihb.bankingapp.json.TransaktionsArtFuerPeldatix
import de.prirovik.ihb.mobile.app.R

class PeldatixFragment : BindingFragment() {

    /**
     * Owns the result holder that the presenter fills and that the callback and click handlers
     * read.
     */
    private val model = PeldatixViewModel()
    /**
     * Set in onCreateView; because it is lateinit, any access before that throws, so
     * initPresenters and initActions must run after the view is inflated.
     */
    private lateinit var binding: PeldatixAnlegenBinding
    /**
     * Built when the fragment is constructed, so FeatureServices.instance must already be usable
     * then; it shares the same model instance as this fragment.
     */
    private val presenter: PeldatixPresenter = PeldatixPresenter(
        model,
        FeatureServices.instance.peldatixFacade()
    )

    override fun initViews() {
    }

    override fun getDisplayTitle(): String {
        return getString(R.string.peldatix_title)
    }

    override fun initPresenters() {
        // Hands the callback the flipper and model.result, so load outcomes for that holder arrive
        // in onLoaded or onError below.
        addFragmentCallback(
            PeldatixFragmentCallback(
                context,
                binding.viewFlipper,
                model.result
            )
        )

    }

    override fun initActions() {
        binding.viewFlipper.setOnRetryClickListener { this.onRetryClicked(it) }
        binding.peldatixMapButton.setOnClickListener { this.onAtmClicked(it) }
        binding.auszahlenButton.setOnClickListener { this.onWithdrawClicked(it) }
        binding.einzahlenButton.setOnClickListener { this.onDepositClicked(it) }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any configuration change delivered here recreates the whole host activity rather than
        // adjusting the views in place; if navigatorActivity is null, nothing happens.
        navigatorActivity?.recreate()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned root to the
        // container itself.
        binding = PeldatixAnlegenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onFirstStart() {
        // loadIfNeeded skips the request when the holder already has a result, so returning to the
        // screen does not fetch again.
        presenter.loadIfNeeded()
    }

    private fun onRetryClicked(view: View) {
        retry()
    }

    fun retry() {
        // Unlike onFirstStart, this always requests data, even when a result is already held.
        presenter.reload()
    }

    private fun onAtmClicked(view: View) {
        openAtm()
    }

    private fun onWithdrawClicked(view: View) {
        // The event is tracked before the account check, so it is recorded even when the
        // no-accounts dialog follows.
        AnalyticsTracker.trackEvent(SettingsAction.Event.CashService.Withdrawal)
        val transaktionsArt = TransaktionsArtFuerPeldatix.AUSZAHLUNG
        val zulaessigeKonten = model.result.get()?.auszahlkonten ?: emptyList()

        startTransactionFlow(transaktionsArt, zulaessigeKonten)
    }

    private fun onDepositClicked(view: View) {
        AnalyticsTracker.trackEvent(SettingsAction.Event.CashService.Deposit)
        val transaktionsArt = TransaktionsArtFuerPeldatix.EINZAHLUNG
        val zulaessigeKonten = model.result.get()?.einzahlkonten ?: emptyList()

        startTransactionFlow(transaktionsArt, zulaessigeKonten)
    }

    /**
     * Both buttons funnel here: the transaction kind selects which account list is passed in, and
     * it also goes to the error mapper together with the keineKonten code.
     */
    private fun startTransactionFlow(
        transaktionsArt: TransaktionsArtFuerPeldatix,
        zulaessigeKonten: List<BankAccountDisplay>
    ) {
        // An empty list also covers the case where no result has loaded yet, because get()
        // then yields null and falls back to emptyList.
        if (zulaessigeKonten.isEmpty()) {
            MessageHelper.showErrorDialogWithMapper(
                context,
                ErrorCodes.CashPaymentErrors.keineKonten,
                PeldatixErrorMapper(context, transaktionsArt)
            )
        } else {
            openAmountInput(transaktionsArt, zulaessigeKonten)
        }
    }

    /**
     * Used when the load itself reports keineKonten. The dialog cannot be cancelled, so OK is the
     * only way out, and it finishes the host activity.
     */
    private fun showExitDialog() {
        MessageHelper.showErrorDialogWithListener(
            context,
            ErrorCodes.CashPaymentErrors.keineKonten
        ) { _, _ -> onExitDialogOk() }.setCancelable(false)
    }

    /**
     * Shows the onboarding on first peldatix access.
     *
     * @return true if onboarding was shown, false if skipped
     */
    private fun showOnboardingIfNeeded(): Boolean {
        // Only show onboarding if feature is enabled
        if (!FeatureFactory().createGatedFeature().isAvailable()) {
            return false
        }

        // Preferences are read only after the feature gate passes, so while the gate is closed the
        // done flag is never written.
        val preferences = PeldatixPreferences(context)
        if (preferences.getOnboardingDone()) {
            return false
        }

        // The flag is written before navigating, so onboarding appears at most once per stored
        // preferences; every later onLoaded with accounts returns false at the check above.
        preferences.setOnboardingDone(true)

        Navigator.startNavigation(context, PeldatixOnboardingNavigation())
        return true
    }

    private fun onExitDialogOk() {
        // hostActivity may be null, in which case the dialog closes without leaving the screen.
        hostActivity?.finish()
    }

    private fun openAmountInput(
        transaktionsArt: TransaktionsArtFuerPeldatix,
        zulaessigeKonten: List<BankAccountDisplay>
    ) {
        // Passes on the account list that passed the empty check, so the next screen receives
        // exactly these accounts.
        Navigator.startNavigation(
            context,
            PeldatixBetragNavigation(transaktionsArt, zulaessigeKonten)
        )
    }

    private fun openAtm() {
        // Searches with CashType.Partner; the boolean flag is interpreted by
        // createSearchNavigation.
        Navigator.startNavigation(
            context,
            createSearchNavigation(CashType.Partner, true)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered with viewLifecycleOwner and RESUMED, so the menu shows only while the view is
        // resumed, and the provider is removed when the view is destroyed, which avoids duplicates
        // after recreation.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_peldatix, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Returning false for other items leaves them to the activity or to other
                // providers.
                return if (menuItem.itemId == R.id.action_peldatix_help) {
                    Navigator.startNavigation(
                        context,
                        PeldatixHilfeNavigation()
                    )
                    true
                } else {
                    false
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Inner, so it can reach binding and the fragment's dialog and onboarding helpers; it receives
     * the load outcome for the holder it is given.
     */
    inner class PeldatixFragmentCallback(
        context: Context,
        flipper: ServiceViewFlipper,
        holder: ResultHolder<ZulaessigeSpardaAppKontenFuerPeldatix>
    ) : ServiceViewFlipperPresenter<ZulaessigeSpardaAppKontenFuerPeldatix>(context, flipper, holder) {

        override fun onLoaded(result: ZulaessigeSpardaAppKontenFuerPeldatix) {
            // Example: no withdrawal accounts and one deposit account give withdrawDisabled true
            // and depositDisabled false, so only the withdraw button gets the disabled style, and
            // hasAnyAccount is true, which leads to the onboarding check.
            val withdrawDisabled = result.auszahlkonten.isEmpty()
            val depositDisabled = result.einzahlkonten.isEmpty()

            if (withdrawDisabled) {
                ButtonStyles.applyDisabledStyle(binding.auszahlenButton)
            }

            if (depositDisabled) {
                ButtonStyles.applyDisabledStyle(binding.einzahlenButton)
            }

            val hasAnyAccount = !withdrawDisabled || !depositDisabled
            if (hasAnyAccount) {
                showOnboardingIfNeeded()
            }
        }

        override fun onError(appError: AppError?) {
            // Only the keineKonten error leads to the exit dialog; any other error, including
            // null, goes to the base handling.
            if (ErrorCodes.CashPaymentErrors.keineKonten == appError) {
                showExitDialog()
            } else {
                super.onError(appError)
            }
        }

    }
}
