/*
 * Screen that asks the user to confirm the Secure App logout and shows the outcome. The init block
 * builds a LogoutPresenter on the same LogoutResultHolder that the fragment later registers an
 * ObservableRequestPresenter on, so the presenter's request result reaches this screen. A button
 * click starts performLogout, and a successful response opens the success screen and sets an
 * AuftragNavigationResult on the activity. Navigation arguments are read in onCreate, before
 * onViewCreated uses the benutzerkennung for the text.
 */
package secureapp.logout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentAuftragSimpleBinding
import app.di.FeatureServices
import app.presentation.ObservableRequestPresenter
import app.transfer.OrderType
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.core.databinding.fragment.CallbackFragment
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.AuftragNavigationResult
import de.prirovik.ihb.bankingapp.feature.secureapp.abmelden.SecureAppAbmeldenNavigation
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.complete.TransaktionSuccessfulNavigation
import de.prirovik.ihb.bankingapp.json.NoContent
import de.prirovik.ihb.mobile.app.R

/**
 * Secure App Abmelden
 */
class SecureAppAbmeldenFragment : CallbackFragment() {
    /**
     * Created with the fragment, so the presenter and the registered callback share the same
     * result.
     */
    private val model = LogoutResultHolder()
    private val presenter: LogoutPresenter

    // ------------- non-injected properties ------------
    private lateinit var navigation: SecureAppAbmeldenNavigation
    private lateinit var binding: FragmentAuftragSimpleBinding

    // ------------- setup methods -------------
    init {
        val service = FeatureServices.instance.secureAppFacade
        // The !! throws at construction if no user state exists, so the fragment can only be
        // created while one is present.
        val state = App.settings.getUserState()!!.userStateHolder

        presenter = LogoutPresenter(model, service, state)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAuftragSimpleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onViewCreated, since initPresets reads navigation.benutzerkennung
        // and lateinit would throw otherwise.
        navigation = Navigator.retrieveNavigation(this, SecureAppAbmeldenNavigation::class.java)
    }

    override fun getDisplayTitle(): String {
        return getString(R.string.secureapp_abmelden_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initPresenters()
        initActions()
        initPresets()
    }

    private fun initPresets() {
        binding.auftragBinding.button.setText(R.string.secureapp_abmelden_button)

        // Fills the user identifier from the navigation arguments into the explanatory text.
        val spannedBoldParameter = getSpannedBoldParameter(R.string.secureapp_abmelden_text, navigation.benutzerkennung)
        binding.textBinding.text.text = spannedBoldParameter
    }

    protected fun initViews() {
     }

    protected fun initPresenters() {
        // Shows a progress message while the request runs and calls onResult only on success.
        addFragmentCallback(object : ObservableRequestPresenter<NoContent>(context, model.result, R.string.progress_secureapp_abmelden) {
            override fun onResult(result: NoContent) {
                showSuccessScreen()
            }
        })
    }

    private fun initActions() {
        binding.auftragBinding.button.setOnClickListener { onLogoutClick(it) }
    }

    // -------------- action handling --------------
    private fun onLogoutClick(view: View) {
        // The click view is unused, and the request result arrives through model.result, not as a
        // return value.
        presenter.performLogout()
    }

    /**
     * Zeigt Erfolgsmeldung an
     */
    private fun showSuccessScreen() {
        // The !! throws if the fragment is no longer attached to a navigator activity when the
        // result arrives.
        val activity = navigatorActivity!!

        val successMessage = getString(R.string.secureapp_abmelden_transaktion_successful)
        val successStatus = OrderType.Add
        Navigator.startNavigation(activity, TransaktionSuccessfulNavigation(successMessage))

        // The status reported to the activity is OrderType.Add, set after the success navigation
        // has been started.
        activity.setResult(AuftragNavigationResult(successStatus))
    }
}
