/*
 * Drives the registration screen: text fields, a remember-login checkbox and a biometric switch
 * are bound to one shared RegistrationState, and the button hands submission to a LoginController
 * that works on that same state. The result comes back through RegistrationState.sessionLogin,
 * where RegistrationLoginCallback shows progress and errors. On success it either runs
 * TeoNavigation first or routes by session type to the main area, online-PIN onboarding or
 * first-entry onboarding. A menu entry offers demo mode, and biometric authentication is started
 * on every resume and cancelled on every stop. binding and navigation are lateinit, so code that
 * reads them needs onCreateView and onCreate to have run.
 */
package app.login2

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import app.analytics.AnalyticsTracker
import app.auth2.FingerprintSwitchPresenter
import app.binding.RegistrationFragmentBinding
import app.binding2.LanbevoStrengthBinding
import app.binding3.CompoundButtonBinding
import app.demo.DemoSession
import app.device.DeviceInfo
import app.di.FeatureServices
import app.errors2.AppError
import app.errors2.BiometricSecureAppErrors
import app.errors2.ErrorCodes
import app.errors2.ErrorInfo
import app.errors3.ErrorMapperFactory
import app.forms.BezeichnungValidator
import app.forms.KundennummerValidator
import app.forms.LanbevoValidator
import app.observable.ObservableAppErrorField
import app.presentation.ObservableRequestPresenter
import app.ui.binding.ValidatedTextPresenter
import app.validation3.OnlinePinValidationMapper
import dialog.AppErrorDialog
import dialog.ProgressDialogController
import dialog.StoreErrorDialog
import biometric2.BaseBiometricController
import biometric2.BaseModel
import biometric2.createAuthenticateAction
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.MainNavigation
import de.prirovik.ihb.bankingapp.core.databinding.fragment.BindingFragment
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.activity.AppActivity
import de.prirovik.ihb.bankingapp.core.framework.activity.result.ResultCallback
import de.prirovik.ihb.bankingapp.core.framework.navigation.NavigationResult
import de.prirovik.ihb.bankingapp.feature.authentication.AuthenticationType
import de.prirovik.ihb.bankingapp.feature.authentication.TransaktionFreigabeController
import de.prirovik.ihb.bankingapp.feature.ersteinstieg.ErsteinstiegsOnboardingNavigation
import de.prirovik.ihb.bankingapp.feature.konfiguration.KonfigurationStorage
import de.prirovik.ihb.bankingapp.feature.login.LoginNavigation
import de.prirovik.ihb.bankingapp.feature.onlinepin.ersteinstieg.OnlinePinErsteinstiegNavigation
import de.prirovik.ihb.bankingapp.feature.registrierung.formular.RegistrierungNavigation
import de.prirovik.ihb.bankingapp.feature.teo.TeoNavigation
import de.prirovik.ihb.bankingapp.feature.teo.TeoNavigationResult
import de.prirovik.ihb.bankingapp.json.Ausleitung
import de.prirovik.ihb.bankingapp.json.SessionHinweis
import de.prirovik.ihb.bankingapp.json.SessionLogin
import de.prirovik.ihb.bankingapp.json.SessionServiceHinweis
import de.prirovik.ihb.bankingapp.json.Sitzungstyp
import de.prirovik.ihb.mobile.app.R
import app.region.SettingsAction

/**
 * Owns the registration state and controller for its whole lifetime; views are rebuilt around the
 * same state on each onCreateView.
 */
class RegistrationFragment : BindingFragment() {
    private lateinit var binding: RegistrationFragmentBinding
    private lateinit var navigation: RegistrierungNavigation

    /**
     * The same BaseModel instance is given to loginHelper and to FingerprintSwitchPresenter in
     * initPresenters, so the switch and the biometric controller work on one shared model.
     */
    private val sessionStore = BaseModel()
    private val loginHelper: BaseBiometricController
    private val registrationState: RegistrationState
    private val registrationPresenter: LoginController

    /**
     * Runs at construction, before any lifecycle callback, so the controller exists before views
     * or navigation do; all services come from the FeatureServices.instance singleton and the
     * authenticate action is bound to this fragment.
     */
    init {
        val oauthAdapter = FeatureServices.instance
        loginHelper = BaseBiometricController(sessionStore, oauthAdapter.biometricService())
        registrationState = RegistrationState()
        registrationPresenter = LoginController(
            registrationState, loginHelper, oauthAdapter.registrierungService(),
            oauthAdapter.konfigurationService(), oauthAdapter.userService(), oauthAdapter.userTokenService(),
            oauthAdapter.tokenService(), App.ownerStore, App.settings,
            DeviceInfo(App.CONTEXT), KonfigurationStorage(App.CONTEXT), createAuthenticateAction(this))
    }

    override fun initActions() {
        binding.button.setOnClickListener {
            // The institute comes from the navigation object read in onCreate, so this listener
            // needs onCreate to have run.
            registrationPresenter.submitRegistration(navigation.institut)
        }
    }

    /**
     * Opens LoginNavigation and then first-entry onboarding with the entered customer number,
     * institute id and online PIN; both state fields must hold values, or the !! throws a
     * NullPointerException.
     */
    private fun startErsteinstiegOnboarding() {
        Navigator.startNavigation(context, LoginNavigation())
        Navigator.startNavigation(
            context,
            ErsteinstiegsOnboardingNavigation(
                registrationState.customerNumber.value!!,
                navigation.institut.id,
                registrationState.onlinePin.value!!
            )
        )
    }

    /**
     * Routes by session type: STANDARD and EINGESCHRAENKT_FREIGABEBERECHTIGT go to the main area
     * with the session notices, the two ERSTEINSTIEG types go to their onboarding flows, and any
     * other type leaves the user on this screen with no navigation.
     */
    private fun handleSessionLogin(login: SessionLogin) {
        when (login.sitzungstyp) {
            Sitzungstyp.STANDARD, Sitzungstyp.EINGESCHRAENKT_FREIGABEBERECHTIGT ->
                startMainNavigation(login.hinweise, login.serviceHinweise)
            Sitzungstyp.ERSTEINSTIEG_OHNE_VERFAHRENSWAHL ->
                startOnlinePinOnboarding()
            Sitzungstyp.ERSTEINSTIEG_MIT_VERFAHRENSWAHL ->
                startErsteinstiegOnboarding()
            else -> return
        }
    }

    private fun startMainNavigation(hinweise: List<SessionHinweis>, serviceHinweise: List<SessionServiceHinweis>) {
        Navigator.startNavigation(context, MainNavigation(hinweise, serviceHinweise))
    }


    /**
     * Cancel only closes the dialog; confirm tracks the demo-mode event, logs in a DemoSession and
     * then asks the controller to load the configuration for the current institute id, in that
     * order.
     */
    private fun showDemoModeDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.demomodus_dialog_title)
        builder.setMessage(R.string.demomodus_dialog_text)
        builder.setNegativeButton(
            R.string.generic_cancel
        ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
        builder.setPositiveButton(
            R.string.demomodus_dialog_positiv
        ) { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
            AnalyticsTracker.trackEvent(SettingsAction.Event.Registration.DemoMode)
            DemoSession.login()
            registrationPresenter.loadConfiguration(navigation.institut.id)
        }
        builder.show()
    }

    private fun startOnlinePinOnboarding() {
        Navigator.startNavigation(context, LoginNavigation())
        Navigator.startNavigation(
            context,
            OnlinePinErsteinstiegNavigation(
                registrationState.customerNumber.value!!,
                navigation.institut.id,
                registrationState.onlinePin.value!!
            )
        )
    }

    /**
     * The menu provider is tied to the view lifecycle at RESUMED, so the demo item is added while
     * the view is resumed and removed again when the view lifecycle falls below that state, with
     * no manual unregistering.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val menuHost: MenuHost = requireActivity()
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_lanbevo, menu)
            }

            override fun onPrepareMenu(menu: Menu) {
                super.onPrepareMenu(menu)
                // Forces the demo entry visible each time the menu is prepared, whatever the
                // inflated menu declares.
                menu.findItem(R.id.item_demomodus).isVisible = true
            }

            // Returning false for other items lets other providers or the activity handle them.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.item_demomodus) {
                    showDemoModeDialog()
                    return true
                }

                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the registration navigation from the hosting activity; every later use of
        // navigation.institut depends on this call.
        navigation = Navigator.retrieveNavigation(requireActivity(), RegistrierungNavigation::class.java)
    }

    /**
     * Each presenter links one view to one RegistrationState field, so validation and input land
     * in the state that LoginController reads. Both master-password fields use LanbevoValidator,
     * and the strength binding reads masterpassword and writes progressState.
     */
    override fun initPresenters() {
        addFragmentCallback(ValidatedTextPresenter(binding.bezeichnung, registrationState.name, BezeichnungValidator()))
        addFragmentCallback(ValidatedTextPresenter(binding.kundennummer, registrationState.customerNumber, KundennummerValidator()))
        addFragmentCallback(ValidatedTextPresenter(binding.onlinePin, registrationState.onlinePin, OnlinePinValidationMapper()))
        addFragmentCallback(ValidatedTextPresenter(binding.lanbevo, registrationState.masterpassword, LanbevoValidator()))
        addFragmentCallback(ValidatedTextPresenter(binding.lanbevoRepeat, registrationState.masterpasswordRepeat, LanbevoValidator()));
        addFragmentCallback(CompoundButtonBinding(binding.loginMerken, registrationState.rememberLogin))
        addFragmentCallback(LanbevoStrengthBinding(binding.lanbevoProgress, registrationState.masterpassword, registrationState.progressState))
        addFragmentCallback(
            FingerprintSwitchPresenter(
                context,
                binding.biometricSwitch,
                sessionStore,
                loginHelper.biometricService,
                App.REMOTE
            )
        )

        // Observes the approval method in freigabeVerfahren for the registration type; when the
        // approval step completes, the callback continues by calling performLogin. It needs
        // navigatorActivity to be non-null.
        addFragmentCallback(
            TransaktionFreigabeController(
                AuthenticationType.Registration, navigatorActivity!!, registrationState.freigabeVerfahren
            ) {
                registrationPresenter.performLogin()
            }
        )

        // Progress dialog, error dialog and success handling all observe the three parts of
        // registrationState.sessionLogin, so whatever the controller posts there drives this
        // screen.
        addFragmentCallback(
            RegistrationLoginCallback(
                ProgressDialogController(ObservableRequestPresenter.createProgressDialog(context, R.string.progress_registrierung), registrationState.sessionLogin.progress),
                AppErrorPresenter(context, registrationState.sessionLogin.error),
                this,
                registrationState.sessionLogin.observableSuccess
            )
        )
    }

    /**
     * Only reached from RegistrationLoginCallback after weicheZuTeo was checked non-null. The
     * original login is kept in the callback and routed only when the returned result exists and
     * has shouldLogin set; otherwise the user stays here.
     */
    private fun startTeoNavigation(login: SessionLogin) {
        Navigator.startNavigationForResult(context, TeoNavigation(login.weicheZuTeo!!), object : ResultCallback {
            override fun onResult(intent: Intent) {
                val teoResult: TeoNavigationResult? = NavigationResult.retrieveNavigationResult(intent, TeoNavigationResult::class.java)
                if (teoResult != null && teoResult.shouldLogin) {
                    handleSessionLogin(login)
                }
            }
        })
    }

    override fun initPresets() {
        // Hides the biometric switch when biometrics are unavailable, so
        // FingerprintSwitchPresenter's view is never shown without support.
        binding.biometricSwitch.visibility = if (loginHelper.isAvailable()) View.VISIBLE else View.GONE
    }

    override fun initViews() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RegistrationFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (activity as? AppActivity?)?.supportActionBar?.setTitle(R.string.registrierung_title)
    }

    override fun onResume() {
        super.onResume()
        // Paired with cancelBiometric in onStop, so a biometric prompt is started on every resume
        // and cancelled whenever the fragment stops.
        registrationPresenter.authenticateBiometric()
    }

    override fun onStop() {
        super.onStop()
        registrationPresenter.cancelBiometric()
    }

    /**
     * Receives the fragment as a constructor argument to reach its private navigation helpers from
     * the success result.
     */
    private inner class RegistrationLoginCallback(progressController: ProgressDialogController, errorPresenter: AppErrorPresenter,
                                          private val fragment: RegistrationFragment, sessionLogin: ObservableField<SessionLogin>) :
        ObservableRequestPresenter<SessionLogin>(progressController, errorPresenter, sessionLogin) {

        override fun onResult(login: SessionLogin) {
            val weicheZuTeo = login.weicheZuTeo
            // Example: weicheZuTeo null, or present with ausleitung KEINE, routes straight by
            // session type; any other ausleitung value runs TeoNavigation first.
            if (weicheZuTeo != null && weicheZuTeo.ausleitung != Ausleitung.KEINE) {
                fragment.startTeoNavigation(login)
            } else {
                fragment.handleSessionLogin(login)
            }
        }
    }

    /**
     * Each StoreErrorDialog default is built with its own empty ObservableAppErrorField, a store
     * package id and one error code; it is used only to build dialogs through createDialog, while
     * observableAppError drives this presenter.
     */
    private class AppErrorPresenter(
        context: Context, observableAppError: ObservableAppErrorField,
        private val versionErrorPresenter: StoreErrorDialog = StoreErrorDialog(
            context,
            ObservableAppErrorField(),
            "de.prirovik.ihb.mobile.app",
            ErrorCodes.LoginErrors.unsupportedClientVersion,
            null),
        private val biometricErrorPresenter: StoreErrorDialog =
            StoreErrorDialog(
                context,
                ObservableAppErrorField(),
                "de.prirovik.ihb.mobile.secureapp.sparda.produktion",
                BiometricSecureAppErrors.codes.queryFailed,
                null)
    ) : AppErrorDialog(context, observableAppError, ErrorMapperFactory.create(context)) {

        override fun createDialog(appError: AppError, errorResources: ErrorInfo): Dialog {
            // Errors are matched by equality against each store dialog's storeAppError, the
            // version error first. A match opens the matching store dialog, and any other error
            // falls back to the standard dialog.
            return if (appError == versionErrorPresenter.storeAppError) {
                versionErrorPresenter.createStoreDialog(errorResources)
            } else if (appError == biometricErrorPresenter.storeAppError) {
                biometricErrorPresenter.createStoreDialog(errorResources)
            } else {
                super.createDialog(appError, errorResources)
            }
        }

    }
}
