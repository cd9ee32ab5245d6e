/*
 * Lets the user change the online PIN. Three text fields are bound to the model's old, new and
 * repeated PIN, and the change button asks the presenter to submit them. The presenter passes the
 * model's verfahrenStore to the service. The progress task observes that store and, on a result,
 * starts the approval flow. That flow's navigation result then opens a success or a failure
 * screen.
 */
package onlinepin.change

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.OnlinePinChangeBinding
import app.confirmation.HeaderText
import app.confirmation.TextBlockList
import app.di.FeatureServices
import app.presentation.ObservableRequestPresenter
import app.region.SettingsAction
import app.ui.binding.ValidatedTextPresenter
import app.validation3.OnlinePinValidationMapper
import de.prirovik.ihb.bankingapp.core.databinding.fragment.BindingFragment
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.activity.result.ResultCallback
import de.prirovik.ihb.bankingapp.core.framework.navigation.NavigationResult
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.TransaktionFreigabeNavigationResult
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.complete.TransaktionFailedNavigation
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.complete.TransaktionSuccessfulNavigation
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.verfahren.TransaktionVerfahrenNavigation
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.mobile.app.R
import app.result.ResultHolder

class OnlinePinChangeFragment : BindingFragment() {

    /**
     * Assigned only in onCreateView. initPresenters and initActions read it, so they throw if they
     * run before the view is created.
     */
    private lateinit var binding: OnlinePinChangeBinding
    /**
     * One model instance is shared: the text presenters write the entered PINs into it, and the
     * presenter reads them back on submit.
     */
    private val model = OnlinePinChangeModel()
    private val presenter = OnlinePinChangePresenter(
        model,
        FeatureServices.onlinePinService()
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return OnlinePinChangeBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun getEventName(): SettingsAction.Destination.ChangeOnlinePin? {
        return SettingsAction.Destination.ChangeOnlinePin
    }

    override fun getDisplayTitle(): String {
        return getString(R.string.onlinepin_change_title)
    }

    override fun initPresenters() {
        addFragmentCallback(
            ValidatedTextPresenter(
                binding.onlinepinOld,
                model.oldPin,
                OnlinePinValidationMapper()
            )
        )

        addFragmentCallback(
            ValidatedTextPresenter(
                binding.onlinepinNew,
                model.newPin,
                OnlinePinValidationMapper()
            )
        )

        addFragmentCallback(
            ValidatedTextPresenter(
                binding.onlinepinNewRepeat,
                model.newPinRepeat,
                OnlinePinValidationMapper()
            )
        )

        // Watches the same store that submitChange hands to the service, so a finished change
        // request reaches startVerfahren through this task's onResult.
        addFragmentCallback(ProgressPinChangeTask(requireContext(), model.verfahrenStore))
    }

    override fun initViews() {}

    override fun initActions() {
        // Every click attempts a submit. The presenter sends nothing unless its validation passes.
        binding.buttonChange.setOnClickListener { presenter.submitChange() }
    }

    override fun onStop() {
        super.onStop()

        presenter.reset()
    }

    private fun startVerfahren(verfahren: FreigabeVerfahren) {
        val navigation = TransaktionVerfahrenNavigation(
            TextBlockList(
                HeaderText(
                    R.string.transaktionfreigabe_verfahren_allgemein, R.string.onlinepin_change_transaktion_text
                )
            ),
            verfahren,
            getString(R.string.transaktionfreigabe_verfahren_title)
        )

        // navigatorActivity must be non-null here or the !! throws. The callback ignores a null
        // navigation result.
        Navigator.startNavigationForResult(
            navigatorActivity!!,
            navigation,
            object : ResultCallback {
                override fun onResult(intent: Intent) {
                    val result =
                        NavigationResult.retrieveNavigationResult(
                            intent,
                            TransaktionFreigabeNavigationResult::class.java
                        )
                    if (result != null) {
                        this@OnlinePinChangeFragment.handleResult(result)
                    }
                }
            }
        )
    }

    /**
     * A result that is neither successful nor failed opens no screen. Both branches open their
     * screen with the instant show and hide animations.
     */
    protected fun handleResult(resultIntent: TransaktionFreigabeNavigationResult) {
        if (resultIntent.isSuccessful) {
            // The returned message and the local success text are joined by two HTML line breaks.
            // For example, a message "Done" becomes "Done<br><br>" followed by the string
            // resource.
            val message =
                resultIntent.successfulMessage + "<br><br>" + getString(R.string.onlinepin_change_transaktion_successful)
            val navigation = TransaktionSuccessfulNavigation(message)

            Navigator.startNavigation(
                navigatorActivity!!,
                navigation,
                R.anim.show_instant,
                R.anim.hide_instant
            )
        } else if (resultIntent.isFailed) {
            // A failed result must carry a failedReason, because the !! throws on null.
            val navigation = TransaktionFailedNavigation(resultIntent.failedReason!!)
            Navigator.startNavigation(
                navigatorActivity!!,
                navigation,
                R.anim.show_instant,
                R.anim.hide_instant
            )
        }
    }

    /**
     * Declared inner so that onResult can call the fragment's startVerfahren.
     */
    private inner class ProgressPinChangeTask(
        context: Context,
        verfahrenStore: ResultHolder<FreigabeVerfahren>
    ) :
        ObservableRequestPresenter<FreigabeVerfahren>(
            context,
            verfahrenStore,
            R.string.progress_onlinepin_change
        ) {
        override fun onResult(result: FreigabeVerfahren) {
            startVerfahren(result)
        }
    }
}
