/*
 * Screen for changing the master password: three validated text fields, a strength bar and a
 * submit button work with a LanbevoChangePresenter that shares one LanbevoChangeState with the
 * views. The button calls submit, and the outcome arrives in the state's errorEvent holder, which
 * the request presenter watches. On success the activity finishes with the new password as its
 * navigation result. Inputs are cleared in onStop, so typed passwords do not survive leaving the
 * screen.
 */
package app.masterpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.LanbevoChangeBinding
import app.binding2.LanbevoStrengthBinding
import app.binding3.ViewVisibilityBinding
import app.di.FeatureServices
import app.forms.LanbevoValidator
import app.lanbevo.LanbevoValidator as CurrentLanbevoValidator
import app.lanbevo.IncorrectAttemptCounter
import app.presentation.ObservableRequestPresenter
import app.ui.binding.ValidatedTextPresenter
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.core.databinding.fragment.BindingFragment
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.feature.lanbevo.change.LanbevoChangeNavigation
import de.prirovik.ihb.bankingapp.feature.lanbevo.change.LanbevoChangeNavigationResult
import de.prirovik.ihb.mobile.app.R

class LanbevoChangeFragment : BindingFragment() {
    private val state = LanbevoChangeState()
    private val presenter: LanbevoChangePresenter
    private lateinit var navigation: LanbevoChangeNavigation
    private lateinit var binding: LanbevoChangeBinding

    init {
        val featureServices = FeatureServices

        // The presenter is built at construction, before the fragment has a context, so the
        // attempt counter is given App.CONTEXT.
        presenter = LanbevoChangePresenter(
            state,
            featureServices.userService(),
            featureServices.userTokenService(),
            IncorrectAttemptCounter(App.CONTEXT)
        )
    }

    override fun initPresenters() {
        // TextField presenter
        addFragmentCallback(ValidatedTextPresenter(binding.lanbevoOld, state.oldPasswordField, CurrentLanbevoValidator()))
        addFragmentCallback(ValidatedTextPresenter(binding.lanbevoNew, state.newPasswordField, LanbevoValidator()))
        addFragmentCallback(ValidatedTextPresenter(binding.lanbevoRepeat, state.repeatPasswordField, LanbevoValidator()))

        // Password errors
        addFragmentCallback(ViewVisibilityBinding(binding.lanbevoOld, state.oldPasswordField.observableBoolean))

        // Progress bar presenter
        addFragmentCallback(LanbevoStrengthBinding(binding.lanbevoProgress, state.newPasswordField, state.progressState))

        addFragmentCallback(
            object : ObservableRequestPresenter<Unit>(context, state.errorEvent, R.string.progress_lanbevo_change) {
                override fun onResult(result: Unit) {
                    // The new password is read when the result arrives, so this depends on
                    // clearInputs in onStop not having emptied the field first.
                    val newPassword = state.newPasswordField.value!!
                    navigatorActivity!!.finishWithResult(
                        LanbevoChangeNavigationResult.create(
                            newPassword
                        )
                    )
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigation = Navigator
            .retrieveNavigation(
                requireActivity(),
                LanbevoChangeNavigation::class.java
            )
    }

    override fun onStop() {
        super.onStop()
        // Empties all three password fields whenever the screen stops, including when the user
        // leaves only for a moment.
        presenter.clearInputs()
    }

    override fun getDisplayTitle(): String {
        return getString(R.string.masterpasswortchange_title)
    }

    override fun initViews() {
    }

    override fun initActions() {
        binding.button.setOnClickListener { view: View -> onChangeClicked(view) }
    }

    override fun initPresets() {
    }

    private fun onChangeClicked(view: View) {
        // Validation and the request both happen in the presenter, and nothing is sent if any
        // field fails.
        presenter.submit()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LanbevoChangeBinding.inflate(inflater, container, false)
        return binding.root
    }
}
