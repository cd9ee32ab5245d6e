/*
 * Shows a screen for blocking the user's banking access. The button only opens a warning dialog,
 * and confirming that dialog sends the block request through the presenter into the model's result
 * holder. A callback with a progress string is registered on that same holder when the view is
 * created, and when it receives a result it starts the login navigation. The model and presenter
 * are built together with the fragment and share one ResultHolder, so the request and its observer
 * meet in the same place.
 */
package app.lock

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.binding.IntroWithButtonBinding
import app.presentation.ObservableRequestPresenter
import de.prirovik.ihb.bankingapp.core.databinding.fragment.CallbackFragment
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.feature.benutzer.BenutzerService
import de.prirovik.ihb.bankingapp.feature.login.LoginNavigation
import de.prirovik.ihb.bankingapp.json.NoContent
import de.prirovik.ihb.mobile.app.R
import app.di.FeatureServices
import app.result.ResultHolder
import app.region.SettingsAction

class LockFragment : CallbackFragment() {

    /**
     * Holds the single result slot that the presenter's request uses and the registered callback
     * observes.
     */
    private val model = LockModel()

    private val presenter = LockPresenter(model, FeatureServices.instance.benutzerService())

    private lateinit var binding: IntroWithButtonBinding

    protected fun initViews() {
    }

    protected fun initPresenters() {
        addFragmentCallback(object :
            ObservableRequestPresenter<NoContent>(context, model.result, R.string.progress_zugang_sperren) {
            override fun onResult(result: NoContent) {
                Navigator.startNavigation(this@LockFragment.context, LoginNavigation())
            }
        })
    }

    private fun initActions() {
        // The click goes through the companion helper, which only shows the warning; nothing is
        // sent until the dialog is confirmed.
        binding.auftragButton.button.setOnClickListener { view: View? -> onLockClicked(this) }
    }

    private fun initPresets() {
        binding.auftragButton.button.setText(R.string.zugangsperren_button)
        binding.introText.setText(R.string.zugangsperren_intro)
    }

    private fun showWarningDialog() {
        AlertDialog.Builder(requireContext())
                .setTitle(R.string.zugangsperren_warning_title)
                .setMessage(R.string.zugangsperren_warning_description)
                .setPositiveButton(R.string.zugangsperren_warning_button_positive) { di: DialogInterface, i: Int -> onWarningConfirmed(this, di, i) }
                .setNegativeButton(R.string.zugangsperren_warning_button_negative) { di: DialogInterface, i: Int -> onWarningCancelled(di, i) }
                .show()
    }

    override fun getEventName() = SettingsAction.Destination.BlockBanking

    override fun getDisplayTitle() = getString(R.string.zugangsperren_title)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = IntroWithButtonBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Order matters here. The binding is assigned in onCreateView before this runs, and the
     * callback is registered before the button is wired, so the holder already has its observer
     * when the button becomes clickable.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initPresenters()
        initActions()
        initPresets()
    }

    private class LockModel {
        val result = ResultHolder<NoContent>()
    }

    private class LockPresenter(private val model: LockModel, private val service: BenutzerService) {
        /**
         * Hands the shared holder to the service call, which is the same holder the fragment's
         * callback was registered on.
         */
        fun lock() = service.sperren2(model.result)
    }

    companion object {
        private fun onLockClicked(fragment: LockFragment) = fragment.showWarningDialog()

        private fun onWarningCancelled(dialog: DialogInterface, which: Int) = dialog.dismiss()

        /**
         * Dismisses the dialog first and then starts the request; cancelling only dismisses.
         */
        private fun onWarningConfirmed(fragment: LockFragment, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            fragment.presenter.lock()
        }
    }
}
