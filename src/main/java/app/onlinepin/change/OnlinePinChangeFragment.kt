/*
 * Lets the user replace an initial online PIN with a new one. The old PIN comes from the
 * navigation argument and is placed in the model; two validated text fields feed newPin and
 * newPinRepeat, and the change button asks the presenter to submit. A request presenter shows
 * progress while model.result is pending and, on success, opens a result screen whose confirmation
 * leads to login while this activity closes.
 */
package app.onlinepin.change

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FirstPinChangeBinding
import app.di.FeatureServices
import app.presentation.ObservableRequestPresenter
import app.ui.binding.ValidatedTextPresenter
import app.validation3.OnlinePinValidationMapper
import de.prirovik.ihb.bankingapp.core.databinding.fragment.BindingFragment
import de.prirovik.ihb.bankingapp.core.fragment.result.ResultNavigation
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.activity.result.ResultCallback
import de.prirovik.ihb.bankingapp.feature.login.LoginNavigation
import de.prirovik.ihb.bankingapp.feature.onlinepin.ersteinstieg.OnlinePinErsteinstiegNavigation
import de.prirovik.ihb.bankingapp.json.NoContent
import de.prirovik.ihb.mobile.app.R

class OnlinePinChangeFragment : BindingFragment() {

    private lateinit var binding: FirstPinChangeBinding

    /**
     * Read in onCreate, so it is set before onFirstStart and onStop read onlinePinOld from it.
     */
    private lateinit var navigation: OnlinePinErsteinstiegNavigation

    private val model = OnlinePinChangeModel()

    private val presenter = OnlinePinChangePresenter(model, FeatureServices.instance.onlinePinService())

    private fun navigateAfterSuccess() {
        val resultNavigation = ResultNavigation(
            getString(R.string.ersteinstiegspin_change_title),
            getString(R.string.ersteinstiegspin_change_successful),
            getString(R.string.ersteinstiegspin_change_successful_button),
            true
        )

        Navigator.startNavigationForResult(context, resultNavigation, object : ResultCallback {
            override fun onResult(intent: Intent) {
                Navigator.startNavigation(context, LoginNavigation())
            }
        })

        // Finishing right after starting the result screen removes the PIN form from the back
        // stack, so back navigation cannot return to it.
        requireActivity().finish()
    }

    /**
     * Each new-PIN field is bound to its own model value with the same online-PIN validation
     * mapper.
     */
    override fun initPresenters() {
        addFragmentCallback(ValidatedTextPresenter(binding.onlinepinNew, model.newPin, OnlinePinValidationMapper()))
        addFragmentCallback(ValidatedTextPresenter(binding.onlinepinNewRepeat, model.newPinRepeat, OnlinePinValidationMapper()))

        addFragmentCallback(object : ObservableRequestPresenter<NoContent>(
            context,
            model.result,
            R.string.progress_ersteinstiegspin_change
        ) {
            // NoContent carries no data; reaching onResult is itself the success signal.
            override fun onResult(result: NoContent) {
                navigateAfterSuccess()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigation = Navigator.retrieveNavigation(this, OnlinePinErsteinstiegNavigation::class.java)
    }

    override fun onFirstStart() {
        super.onFirstStart()

        // Copies the old PIN into the model once, on the first start.
        model.oldPin.value = navigation.onlinePinOld
    }

    override fun onStop() {
        super.onStop()
        // Restoring oldPin after the reset keeps it set for the next submit, which requires it to
        // be non-null.
        presenter.reset()
        model.oldPin.value = navigation.onlinePinOld
    }

    override fun getDisplayTitle(): String = getString(R.string.ersteinstiegspin_change_title)

    override fun initActions() {
        binding.buttonChange.setOnClickListener { presenter.submit() }
    }

    override fun initPresets() {
    }

    override fun initViews() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FirstPinChangeBinding.inflate(inflater, container, false)
        return binding.root
    }
}
