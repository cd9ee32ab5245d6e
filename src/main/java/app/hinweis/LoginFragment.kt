/*
 * Drives the login screen for the active user and keeps all state in one LoginModel, which
 * LoginController, the presenters and this fragment share. onCreate loads the user, sets the
 * switch from the stored token and registers the switch callback. initViews and initPresenters
 * then bind the views and rely on that user being set. A login starts from the button or, once,
 * from onStart, and both go through controller.login. The approval presenter calls
 * controller.authenticate, and the session result reaches onSessionLogin through sessionCallback,
 * then passes through an optional TEO step to handleSessionLogin, which picks the next screen.
 */
package app.hinweis

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import app.binding.LoginBinding
import app.binding3.CompoundButtonBinding
import app.device.ClientInformationFactory
import app.device.DeviceInfo
import app.di.FeatureServices
import app.presentation.ObservableRequestPresenter
import app.ui.binding.ValidatedTextPresenter
import app.validation3.OnlinePinValidationMapper
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.MainNavigation
import de.prirovik.ihb.bankingapp.core.databinding.fragment.BindingFragment
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.activity.result.ResultCallback
import de.prirovik.ihb.bankingapp.core.framework.navigation.NavigationResult
import de.prirovik.ihb.bankingapp.feature.authentication.AuthenticationType
import de.prirovik.ihb.bankingapp.feature.authentication.TransaktionFreigabeController
import de.prirovik.ihb.bankingapp.feature.ersteinstieg.ErsteinstiegsOnboardingNavigation
import de.prirovik.ihb.bankingapp.feature.konfiguration.KonfigurationStorage
import de.prirovik.ihb.bankingapp.feature.login.LoginNavigation
import de.prirovik.ihb.bankingapp.feature.onlinepin.ersteinstieg.OnlinePinErsteinstiegNavigation
import de.prirovik.ihb.bankingapp.feature.teo.TeoNavigation
import de.prirovik.ihb.bankingapp.feature.teo.TeoNavigationResult
import de.prirovik.ihb.bankingapp.json.Ausleitung
import de.prirovik.ihb.bankingapp.json.SessionLogin
import de.prirovik.ihb.bankingapp.json.Sitzungstyp
import de.prirovik.ihb.mobile.app.R
import institute.InstituteRepository

/**
 * Login of the active user with the online PIN or, while "remember login" is on and a token is
 * stored, with that token (the PIN field is then not needed). After the approval the session type
 * decides whether the home screen or the first-login flow follows, as after registration.
 */
class LoginFragment : BindingFragment() {

    private lateinit var binding: LoginBinding
    private lateinit var navigation: LoginNavigation

    private val model = LoginModel()
    /**
     * This is a plain field that is not saved in the instance state, so it limits the automatic
     * login to one run per fragment instance, even though onStart runs again each time the screen
     * returns.
     */
    private var autologinDone = false
    /**
     * The controller is built together with the fragment, so the services and App stores it takes
     * must exist when the fragment is instantiated. It gets the same model, through which its
     * results reach the presenters.
     */
    private val controller = LoginController(
        model,
        FeatureServices.authenticationService(),
        FeatureServices.tokenService(),
        FeatureServices.userTokenService(),
        App.ownerStore,
        App.settings,
        DeviceInfo(App.CONTEXT),
        ClientInformationFactory.buildClientInformation(),
        KonfigurationStorage(App.CONTEXT)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigation = Navigator.retrieveNavigation(requireActivity(), LoginNavigation::class.java)
        // The screen requires an active user; with none, the !! throws NullPointerException and
        // the fragment is not created.
        val user = App.ownerStore.getActiveUser()!!
        model.setUser(user)
        model.tokenSwitch.set(controller.userTokenService.hasStoredToken(user))
        // Called once directly because the change callback below is registered only afterwards and
        // does not fire for the value just set.
        updatePinInput()
        // Switching "remember login" off deletes the stored token (LoginController), so the PIN
        // is needed again.
        model.tokenSwitch.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                updatePinInput()
            }
        })
    }

    /**
     * With a stored token the PIN input is disabled and empty, so the login passes its PIN check
     * and uses the token.
     */
    private fun updatePinInput() {
        val user = model.getUser()!!
        // Both parts are needed: with the switch on but no stored token, e.g. on a first login,
        // the PIN stays enabled and must be typed.
        val tokenLogin = model.tokenSwitch.get() && controller.userTokenService.hasStoredToken(user)
        model.pinInput.isEnabled = !tokenLogin
        if (tokenLogin) {
            model.pinInput.value = ""
        }
    }

    /**
     * The automatic login after unlocking needs no input, so it only runs with a stored token. It
     * runs once the presenters are connected (after super.onStart), as its answer may come at once.
     */
    override fun onStart() {
        super.onStart()
        // The disabled PIN field stands for the token check made in updatePinInput. autologinDone
        // is set before the call, so even a failed login is not retried on the next onStart.
        if (!autologinDone && navigation.isAutologin && !model.pinInput.isEnabled) {
            autologinDone = true
            controller.login()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getDisplayTitle(): String = getString(R.string.login_title)

    override fun initViews() {
        val user = model.getUser()!!
        binding.bankAccount.bezeichnung.text = user.bezeichnung
        binding.bankAccount.kundennummer.text = user.kundennummer
        // An institute code the repository does not know leaves the bank name empty instead of
        // failing.
        binding.bankAccount.name.text = InstituteRepository().findByBankCode(user.institutId)?.name ?: ""
        binding.customerNumberEdit.setText(user.kundennummer)
        binding.customerNumber.isEnabled = false
    }

    override fun initPresenters() {
        addFragmentCallback(ValidatedTextPresenter(binding.onlinePin, model.pinInput, OnlinePinValidationMapper()))
        // Connects the remember-login checkbox to tokenSwitch, whose changes reach the callback
        // registered in onCreate.
        addFragmentCallback(CompoundButtonBinding(binding.loginRemember, model.tokenSwitch))

        // Once the approval is given, the session is fetched and reported to sessionCallback.
        addFragmentCallback(
            TransaktionFreigabeController(
                AuthenticationType.Login, navigatorActivity!!, model.loginCallback
            ) {
                controller.authenticate()
            }
        )

        addFragmentCallback(object : ObservableRequestPresenter<SessionLogin>(
            context,
            model.sessionCallback,
            R.string.progress_login
        ) {
            override fun onResult(result: SessionLogin) {
                onSessionLogin(result)
            }
        })
    }

    override fun initActions() {
        binding.button.setOnClickListener { controller.login() }
    }

    /**
     * A TEO redirect is shown first, unless its ausleitung is KEINE. The PIN is read here because
     * LoginController clears the field right after reporting the session; the first-login flows
     * need it.
     */
    private fun onSessionLogin(login: SessionLogin) {
        // A null value becomes an empty string; in the token case the field was cleared, so the
        // first-login flows receive an empty PIN.
        val pin = model.pinInput.value ?: ""
        val weicheZuTeo = login.weicheZuTeo
        if (weicheZuTeo != null && weicheZuTeo.ausleitung != Ausleitung.KEINE) {
            startTeoNavigation(login, pin)
        } else {
            handleSessionLogin(login, pin)
        }
    }

    /**
     * The login continues only if TEO reports shouldLogin.
     */
    private fun startTeoNavigation(login: SessionLogin, pin: String) {
        // The !! holds because onSessionLogin calls this only after checking weicheZuTeo for null;
        // the session and the PIN are captured for the callback.
        Navigator.startNavigationForResult(context, TeoNavigation(login.weicheZuTeo!!), object : ResultCallback {
            override fun onResult(intent: Intent) {
                val teoResult: TeoNavigationResult? = NavigationResult.retrieveNavigationResult(intent, TeoNavigationResult::class.java)
                // A missing result or a shouldLogin of false ends the flow without navigating,
                // which leaves the user on the login screen.
                if (teoResult != null && teoResult.shouldLogin) {
                    handleSessionLogin(login, pin)
                }
            }
        })
    }

    /**
     * Any other session type is ignored, so the user stays on this screen.
     */
    private fun handleSessionLogin(login: SessionLogin, pin: String) {
        val user = model.getUser()!!
        when (login.sitzungstyp) {
            // Both the full and the restricted session type open the main screen and pass the
            // session's hints on.
            Sitzungstyp.STANDARD, Sitzungstyp.EINGESCHRAENKT_FREIGABEBERECHTIGT ->
                Navigator.startNavigation(context, MainNavigation(login.hinweise, login.serviceHinweise))
            Sitzungstyp.ERSTEINSTIEG_OHNE_VERFAHRENSWAHL ->
                Navigator.startNavigation(
                    context,
                    OnlinePinErsteinstiegNavigation(user.kundennummer, user.institutId, pin)
                )
            // The two first-login types differ only in the navigation started; both receive the
            // customer number, the institute code and the PIN.
            Sitzungstyp.ERSTEINSTIEG_MIT_VERFAHRENSWAHL ->
                Navigator.startNavigation(
                    context,
                    ErsteinstiegsOnboardingNavigation(user.kundennummer, user.institutId, pin)
                )
            else -> return
        }
    }
}
