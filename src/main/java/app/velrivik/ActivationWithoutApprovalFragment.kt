/*
 * Lets the user request the activation code again without an approval procedure. A debounced
 * button click makes the presenter call resendActivationCode into model.noContent, and the inner
 * ActivationResultPresenter observes that holder. It shows a non-cancelable progress dialog while
 * the request runs. It then opens a result screen with a success or error text naming the
 * benutzerkennung, and finishes the hosting activity once that screen returns. The overridden init
 * methods and getCancelMessage plug into the TransaktionFreigabeFragment base.
 */
package app.velrivik

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.prirovik.ihb.bankingapp.core.fragment.result.ResultNavigation
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.activity.result.ResultCallback
import de.prirovik.ihb.bankingapp.core.util.MessageHelper
import de.prirovik.ihb.bankingapp.feature.secureapp.aktivierungscode.SecureAppAktivierungscodeNavigation
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.TransaktionFreigabeFragment
import de.prirovik.ihb.mobile.app.R
import android.content.Intent
import app.binding.ActivationCodeBinding
import app.errors2.AppError
import app.presentation.ObservableStateHandler
import app.ui.dialog.CustomDialog
import app.di.FeatureServices
import app.service.ObservableService

class ActivationWithoutApprovalFragment : TransaktionFreigabeFragment() {

    private lateinit var navigation: SecureAppAktivierungscodeNavigation

    private lateinit var binding: ActivationCodeBinding
    private val model: ActivationModel = ActivationModel()
    private val presenter: ActivationPresenter = ActivationPresenter(
        model,
        FeatureServices.secureAppFacade
    )

    /**
     * Time of the last accepted click, in elapsedRealtime milliseconds; it starts at 0, so the
     * first click normally passes.
     */
    private var lastClickTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.navigation = Navigator.retrieveNavigation(
            this, SecureAppAktivierungscodeNavigation::class.java
        )
    }

    override fun getDisplayTitle(): String {
        return getString(R.string.secureapp_aktivierungscode_auftrag_title)
    }

    override fun initActions() {
        binding.buttonJetztAnfordern.setOnClickListener { view: View? ->
            //Das Klick-Event nur alle 1sec feuern
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return@setOnClickListener

            lastClickTime = SystemClock.elapsedRealtime()
            presenter.requestConfirmation()
        }
    }

    override fun initPresenters() {
        // Observes model.noContent, the holder that requestConfirmation fills; benutzerkennung is
        // read here, so onCreate must already have set navigation.
        addFragmentCallback(
            ActivationResultPresenter(model.noContent, false, navigation.benutzerkennung)
        )
    }

    override fun initPresets() {
    }

    override fun initViews() {
        binding.introText.setText(R.string.secureapp_aktivierungscode_anfordernohnefreigabe_text)
    }

    override fun getCancelMessage(): String {
        return getString(R.string.transaktionfreigabe_cancel_generic)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivationCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    private inner class ActivationResultPresenter<T>(
        observableService: ObservableService<T>,
        updateOnConnect: Boolean,
        benutzerkennung: String
    ) : ObservableStateHandler<T>(observableService, updateOnConnect) {

        /**
         * Copy of the benutzerkennung taken at construction, used in both the success and the
         * error text.
         */
        private val userCode = benutzerkennung
        /**
         * Built with the fragment's context at construction, so the presenter can only be created
         * once a context is available.
         */
        private val progressDialog: CustomDialog =
            MessageHelper.createProgressIndicator(context)

        init {
            progressDialog.setMessage(
                context.getString(R.string.secureapp_aktivierungscode_dialog_text)
            )
            // The user cannot dismiss it, so it stays until onProgress(false) cancels it.
            progressDialog.setCancelable(false)
        }

        override fun onResult(result: T?) {
            // A null result is ignored and opens no screen.
            if (result != null) {
                // The final true marks this as a success screen, against false in onError; when
                // that screen reports back, the callback finishes the hosting activity, ending the
                // whole flow.
                Navigator.startNavigationForResult(
                    context,
                    ResultNavigation(
                        getString(R.string.secureapp_aktivierungscode_auftrag_title),
                        getSpannedBoldParameter(
                            R.string.secureapp_aktivierungscode_transaktion_successful,
                            userCode
                        ).toString(),
                        getString(R.string.secureapp_aktivierungscode_anfordernohnefreigabe_button),
                        true
                    ),
                    object : ResultCallback {
                        override fun onResult(intent: Intent) {
                            finishActivity()
                        }
                    }
                )
            }
        }

        override fun onProgress(isInProgress: Boolean) {
            if (isInProgress) {
                progressDialog.showProgress()
            } else {
                progressDialog.cancel()
            }
        }

        private fun finishActivity() {
            // Requires the fragment to still be attached to its navigator activity when the result
            // screen returns; the !! throws otherwise.
            navigatorActivity!!.finish()
        }

        override fun onError(appError: AppError?) {
            // Opens the same result screen as onResult, but with the error text and false as the
            // final flag; a null error is ignored.
            if (appError != null) {
                Navigator.startNavigationForResult(
                    context,
                    ResultNavigation(
                        getString(R.string.secureapp_aktivierungscode_auftrag_title),
                        getSpannedBoldParameter(
                            R.string.secureapp_aktivierungscode_transaktion_error,
                            userCode
                        ).toString(),
                        getString(R.string.secureapp_aktivierungscode_anfordernohnefreigabe_button),
                        false
                    ),
                    object : ResultCallback {
                        override fun onResult(intent: Intent) {
                            finishActivity()
                        }
                    }
                )
            }
        }
    }
}
