/*
 * Shows a countdown while an approval from the SecureApp is awaited, and reacts to the outcome.
 * onCreate reads the navigation data and creates the notifier, and initPresets and the callbacks
 * both depend on these. initPresets fills in the texts and starts a one-second countdown whose
 * progress bar drains to zero; when the countdown expires, a timeout error is reported on the
 * shared approval service. initPresenters attaches three observers to that service: one posts
 * system notifications, one shows a success message, and one watches the approval flag, stopping
 * the timer and finishing the activity. Errors stop the timer, drop all callbacks and end in a
 * dialog that closes the activity.
 */
package de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.secureapp

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.binding.TransaktionSecureAppBinding
import app.di.FeatureServices
import app.errors2.AppError
import app.errors2.ErrorCodes
import app.observable.ObservableAppErrorField
import app.presentation.ObservableStateHandler
import app.presentation.ObservableRequestPresenter
import app.presenters.ObservablePresenter
import app.service.ObservableService
import datetime.DurationFormatter
import dialog.ProgressDialogController
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.core.util.MessageHelper
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.TransaktionFreigabeFragment
import de.prirovik.ihb.bankingapp.json.TransaktionFinished
import de.prirovik.ihb.mobile.app.R
import app.region.SettingsAction

class TransaktionSecureAppFragment : TransaktionFreigabeFragment() {
    override fun getEventName() = SettingsAction.Destination.TransactionApproval.SecureApp
    override fun isDisplayHomeAsUpEnabled() = false
    override fun getCancelMessage() = getString(R.string.transaktionfreigabe_cancel_secureapp)
    /**
     * Owns the approval service that every presenter, callback and the timer in this fragment
     * reads or writes, so they all see the same result.
     */
    private val approvalHolder = ApprovalServiceHolder()
    private val resultPresenter =
        SecureAppPresenter(approvalHolder, FeatureServices.secureAppService())
    private lateinit var navigation: TransaktionSecureAppNavigation

    private lateinit var binding: TransaktionSecureAppBinding
    private lateinit var notifier: SecureAppNotifier

    override fun initPresets() {
        val geraeteName = navigation.geraeteName
        // The bar's range and the countdown both use this shortened value, so the bar empties as
        // the timer reaches zero.
        val totalTimeout = TimeoutCalculator.calculateTimeout(navigation.transaktionTimeoutMillis)
        binding.description.text = getSpannedBoldParameter(
            R.string.transaktionfreigabe_secureapp_description,
            geraeteName
        )
        binding.progressBar.progress = totalTimeout.toInt()
        binding.progressBar.max = totalTimeout.toInt()
        timeoutTimer.startTimer(totalTimeout)
        resultPresenter.observe()
    }

    override fun onFirstStart() {
        super.onFirstStart()
        // launch the SecureApp after a short delay
        Handler(Looper.getMainLooper()).postDelayed(
            { start(context, navigation.geraeteName) },
            500
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigation = Navigator.retrieveNavigation(this, TransaktionSecureAppNavigation::class.java)
        // navigatorActivity must be non-null here. The notifier keeps this activity to check
        // isRunning and to build notifications.
        notifier = SecureAppNotifier(navigatorActivity!!)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops ticks that would otherwise keep writing into the binding after its views are gone.
        timeoutTimer.cancelTimer()
    }

    private val timeoutTimer = TimeoutTimerHolder()

    override fun initPresenters() {
        val approvalService = approvalHolder.approvalService
        addFragmentCallback(
            object : ObservableStateHandler<TransaktionFinished>(approvalService, false) {
                // Only a non-null result posts the success notification, and the notifier itself
                // suppresses it while the activity is running.
                override fun onResult(result: TransaktionFinished?) {
                    if (result != null) {
                        notifier.notifySuccess()
                    }
                }

                override fun onError(appError: AppError?) {
                    if (appError != null) {
                        notifier.notifyFailure(appError)
                    }
                }

                override fun onProgress(progress: Boolean) {
                }
            })

        // Adds the success message from SuccessResultPresenter, plus the progress dialog and error
        // handling that ResultPresenter wires to the same service.
        addFragmentCallback(SuccessResultPresenter(navigatorActivity!!, approvalService))

        addFragmentCallback(
            object : ObservablePresenter<ObservableBoolean>(approvalService.approvalObservable) {
                override fun onUpdate(sender: ObservableBoolean) {
                    // Only the switch to true matters. The timer is cancelled before finishing so
                    // that no tick runs against a closing screen.
                    if (sender.get()) {
                        timeoutTimer.cancelTimer()
                        navigatorActivity?.finish()
                    }
                }
            }
        )
    }

    override fun closeScreen() {
        // Stopping the timer first keeps onFinish from reporting a timeout while the screen is
        // being closed.
        timeoutTimer.cancelTimer()
        resultPresenter.reset()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TransaktionSecureAppBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getDisplayTitle(): String {
        return getString(R.string.transaktionfreigabe_secureapp_title)
    }

    override fun initActions() {
        binding.button.setOnClickListener { onBackPressed() }
    }

    override fun initViews() {
    }

    /**
     * Keeps at most one countdown alive. startTimer cancels any previous timer before starting a
     * new one, and cancelTimer is harmless when no timer exists.
     */
    private inner class TimeoutTimerHolder {
        private var timer: ApprovalCountDownTimer? = null
        private val intervalMillis = 1000

        fun cancelTimer() {
            timer?.cancel()
            timer = null
        }

        fun startTimer(timeoutMillis: Long) {
            cancelTimer()
            // Ticks every 1000 ms; for example, a 59500 ms timeout gives about 59 updates before
            // onFinish.
            val newTimer = ApprovalCountDownTimer(timeoutMillis, intervalMillis.toLong())
            newTimer.start()
            timer = newTimer
        }
    }

    private inner class ApprovalCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        private fun updateProgress(millisUntilFinished: Long) {
            binding.progressBar.progress = millisUntilFinished.toInt()
            binding.timer.text = DurationFormatter().formatMillis(millisUntilFinished)
        }

        override fun onTick(millisUntilFinished: Long) {
            // CountDownTimer callbacks can still arrive after the fragment is detached, when the
            // binding and resources are no longer usable.
            if (!isAdded) {
                return
            }

            updateProgress(millisUntilFinished)
        }

        override fun onFinish() {
            if (!isAdded) {
                return
            }

            // Forces the bar and the label to zero, since the last onTick may have left a positive
            // value.
            updateProgress(0)
            // Expiry is reported as a transactionTimeout error on the approval service instead of
            // closing the screen directly.
            approvalHolder.approvalService.setError(ErrorCodes.TanApprovalErrors.FailedErrors.transactionTimeout)
            resultPresenter.reset()
        }
    }

    abstract inner class ResultPresenter(
        navigatorActivity: NavigatorActivity,
        progressPresenter: ProgressDialogController,
        errorPresenter: ErrorPresenter,
        observableSuccess: ObservableField<TransaktionFinished>
    ) : TransaktionFinishPresenter(
        navigatorActivity,
        progressPresenter,
        errorPresenter,
        observableSuccess
    ) {
        /**
         * Builds the progress dialog, the error presenter and the success field from one service,
         * so a single service drives all three.
         */
        constructor(
            navigatorActivity: NavigatorActivity,
            observableService: ObservableService<TransaktionFinished>
        ) : this(
            navigatorActivity,
            ProgressDialogController(
                ObservableRequestPresenter.createProgressDialog(
                    navigatorActivity,
                    R.string.progress_auftrag_secureapp_cancel
                ),
                observableService.observableProgress
            ),
            ErrorPresenter(
                navigatorActivity,
                observableService.observableAppError
            ),
            observableService.observableSuccess
        )
    }

    inner class SuccessResultPresenter(
        activity: NavigatorActivity,
        observableService: ApprovalServiceHolder.ApprovalService
    ) :
        ResultPresenter(activity, observableService) {
        /**
         * Inserts the approval time, formatted as a date and a time, into the success text.
         */
        override fun buildSuccessMessage(result: TransaktionFinished): String {
            val freigabezeitpunkt = result.freigabezeitpunkt
            return getString(
                R.string.transaktionfreigabe_successful_secureapp,
                freigabezeitpunkt.formatGermanDate(),
                freigabezeitpunkt.formatTime()
            )
        }
    }

    inner class ErrorPresenter constructor(
        navigatorActivity: NavigatorActivity,
        observableAppError: ObservableAppErrorField
    ) : TransaktionErrorPresenter(navigatorActivity, observableAppError) {

        override fun showError(appError: AppError) {
            // The countdown is stopped first so that it cannot raise a second, timeout error.
            timeoutTimer.cancelTimer()
            // Callbacks are cleared so that no further updates from the registered presenters
            // reach this screen after an error.
            clearFragmentCallbacks()
            // Known transaction errors get no dialog here.
            if (isKnownTransactionError(appError)) {
                return
            }

            // The dialog cannot be cancelled, so the only way out is its listener, which dismisses
            // it, removes any posted notification and finishes the activity.
            MessageHelper.showErrorDialogWithListener(
                this@TransaktionSecureAppFragment.context,
                appError
            ) { dialog, _ ->
                dialog.dismiss()
                notifier.cancelNotification()
                this@TransaktionSecureAppFragment.navigatorActivity?.finish()
            }.setCancelable(false)
        }
    }
}
