/*
 * Hosts the notification settings screen: on view creation it builds a presenter from the feature
 * service, a per-user and an app-wide preference store and device info, then ties the model's
 * observable fields to views through bindings registered with addFragmentCallback. On first start
 * it shows a blocking progress dialog, runs the subscription deactivation check and then
 * loadRules, which syncs the rule switches with the OS permission state before it installs the
 * rule listeners. The suppressToggles flag is shared by disableAllRules and the combined rule
 * observer, so programmatic resets do not prompt again. Each resume repeats the check, and
 * onDestroy pushes the final registration through the presenter.
 */
package de.prirovik.ihb.bankingapp.feature.benachrichtigung

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import app.binding.FragmentNotificationsBinding
import app.binding3.CompoundButtonBinding
import app.binding3.ViewEnabledBinding
import app.binding3.ViewVisibilityBinding
import app.callbacks.NoOpCallback
import app.callbacks.ResultCallback2
import app.device.DeviceInfo
import app.di.FeatureServices
import app.errors2.AppError
import app.notification2.NotificationMessages
import app.preferences.SharedPreferencesStore
import databinding.observeBoolean
import databinding.observeField
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.core.databinding.fragment.CallbackFragment
import de.prirovik.ihb.bankingapp.core.framework.permissions.PermissionRequestPushNotifications
import de.prirovik.ihb.bankingapp.core.framework.permissions.Permissions
import de.prirovik.ihb.mobile.app.R
import observable.observeChanges
import observable.observeTriple
import observable.ofTriple

/**
 * Fragment for configuring push notification rules, notification content and previews.
 *
 * The master switch dims the dependent views (alpha 0.3) when off.
 */
class NotificationSettingsFragment : CallbackFragment() {

    /**
     * Stays null until onViewCreated runs, so the safe calls in onDestroy and loadRules do nothing
     * if no view was ever created.
     */
    private var presenter: NotificationSettingsViewModel? = null
    private lateinit var binding: FragmentNotificationsBinding
    /**
     * Created with the fragment rather than the view, so its state survives view recreation. It is
     * handed to the presenter and is the source of every binding below.
     */
    private val settingsViewModel = NotificationSettingsModel()
    /**
     * Assigned only by showProgress(true); onDestroyView checks isInitialized before touching it.
     */
    private lateinit var progressDialog: AlertDialog

    override fun getDisplayTitle(): String =
        getString(R.string.benachrichtigungen_title)

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy. The NoOpCallback means the outcome of this last registration
        // update is ignored.
        presenter?.updatePushRegistration(NoOpCallback())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentNotificationsBinding.inflate(
            inflater, container, false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val nav = FeatureServices.benachrichtigungenService()

        // Resolve the current user for per-user notification preferences
        val owner = App.ownerStore.getActiveUser()!!
        // The store is keyed by the active user's id as a string, so each user keeps separate
        // settings; the !! above throws if there is no active user.
        val userStore = NotificationPreferences(context, owner.id.toString())
        val appStore = BenachrichtigungenPreferences(context)

        // A new presenter is built on every onViewCreated and replaces any earlier one.
        presenter = NotificationSettingsViewModel(nav, settingsViewModel, userStore, appStore, DeviceInfo(App.CONTEXT))

        // ---- Threshold / Label fields ----
        NotificationBindings.bindNotificationFields(settingsViewModel.balanceThreshold, settingsViewModel.balanceFocused, settingsViewModel.balanceEnabled, binding.t, binding.u, 5) { addFragmentCallback(it) }
        // Same call pattern as the balance line, for the turnover fields; each binding the helper
        // hands to the lambda is registered so it lives with the fragment's callbacks.
        NotificationBindings.bindNotificationFields(settingsViewModel.turnoverThreshold, settingsViewModel.turnoverFocused, settingsViewModel.turnoverEnabled, binding.p, binding.q, 5) { addFragmentCallback(it) }
        NotificationBindings.bindNotificationFields(settingsViewModel.transactionThreshold, settingsViewModel.transactionFocused, settingsViewModel.transactionEnabled, binding.x, binding.y, 5) { addFragmentCallback(it) }

        // ===================================================================
        // Master switch: dims the dependent views when off.
        // ===================================================================
        addFragmentCallback(settingsViewModel.masterEnabled.observeBoolean({ enabled ->
            val alpha = if (enabled) 1.0f else 0.3f
            // Fixed list of views whose alpha follows the master switch. The content views bound
            // below are in it too, so they dim along with the rest.
            val views = listOf(
                binding.n, binding.E,
                binding.d, binding.c,
                binding.b, binding.g, binding.f,
                binding.e, binding.m, binding.l, binding.h
            )
            // Every view gets the same alpha: 1.0 when the switch is on, 0.3 when it is off.
            for (i in views.indices) {
                views[i].alpha = alpha
            }
        }))

        // ===================================================================
        // Notification content switches
        // ===================================================================
        addFragmentCallback(ViewEnabledBinding(binding.c, settingsViewModel.summaryEnabled))
        // Each view here gets two bindings: its enabled state follows one model flag, and a
        // CompoundButtonBinding ties it to the matching channel flag.
        addFragmentCallback(CompoundButtonBinding(binding.c, settingsViewModel.balanceChannelEnabled))
        addFragmentCallback(ViewEnabledBinding(binding.f, settingsViewModel.anyBalanceOrTurnover))
        addFragmentCallback(CompoundButtonBinding(binding.f, settingsViewModel.turnoverChannelEnabled))
        addFragmentCallback(ViewEnabledBinding(binding.l, settingsViewModel.transactionSecondaryEnabled))
        addFragmentCallback(CompoundButtonBinding(binding.l, settingsViewModel.transactionChannelEnabled))

        // binding.C is dimmed by anyChannelEnabled alone, independent of the master switch above.
        addFragmentCallback(settingsViewModel.anyChannelEnabled.observeBoolean({ enabled ->
            binding.C.alpha = if (enabled) 1.0f else 0.3f
        }))

        // ===================================================================
        // Previews
        // ===================================================================

        // ---- F: Umsatz-Vorschau ----
        addFragmentCallback(ViewVisibilityBinding(
            binding.F.getRoot(),
            settingsViewModel.primaryChannelEnabled
        ))
        // The preview text is rebuilt whenever contentMode changes. The result is two lines: the
        // sample account string, then the message built for that mode from the sample amount,
        // recipient and new balance strings.
        addFragmentCallback(settingsViewModel.contentMode.observeField({ mode ->
            val account = getString(R.string.benachrichtigungen_vorschau_konto)
            val msg = NotificationMessages.buildTransactionCreditMessage(
                context,
                mode,
                getString(R.string.benachrichtigungen_vorschau_betrag_abbuchung),
                getString(R.string.benachrichtigungen_vorschau_empfaenger),
                getString(R.string.benachrichtigungen_vorschau_betrag_kontostand_neuer))
            binding.F.nachricht.text = "$account\n$msg"
        }))

        // ---- D: Kontostand-Vorschau ----
        addFragmentCallback(ViewVisibilityBinding(
            binding.D.getRoot(),
            settingsViewModel.secondaryChannelEnabled
        ))
        // Same scheme as the preview above, but this one uses the balance-below-threshold message
        // with the sample balance and new balance strings.
        addFragmentCallback(settingsViewModel.contentMode.observeField({ mode ->
            val account = getString(R.string.benachrichtigungen_vorschau_konto)
            val msg = NotificationMessages.buildBalanceBelowThresholdMessage(
                context,
                mode,
                getString(R.string.benachrichtigungen_vorschau_betrag_kontostand),
                getString(R.string.benachrichtigungen_vorschau_betrag_kontostand_neuer))
            binding.D.nachricht.text = "$account\n$msg"
        }))

        // Reads a flag from the "onboarding" preference store. Only when it is not set does
        // binding.A get the intro text; otherwise the layout's own text stays.
        val onboardingDone = SharedPreferencesStore(context, "onboarding")
            .readFlag("onboardingDone")
        if (!onboardingDone) {
            binding.A.setText(R.string.benachrichtigungen_rules_intro)
        }
    }

    override fun onDestroyView() {
        // The dialog exists only once onFirstStart has run; without this check, a view destroyed
        // earlier would throw UninitializedPropertyAccessException.
        if (::progressDialog.isInitialized) {
            progressDialog.dismiss()
        }
        super.onDestroyView()
    }

    /**
     * Load the rules, then set up the rule listeners and hide the progress dialog.
     *
     * On success the rule switches are first synced with the OS-level permissions,
     * so no dialogs are shown for the initially loaded state.
     */
    private fun loadRules() {
        // Success and error both install the listeners and hide the progress dialog; only success
        // syncs the switches first. onCancelled leaves the dialog and the listeners as they are.
        presenter?.saveSettings(object : ResultCallback2<Unit> {
            override fun onCancelled() {}

            override fun onSuccess(data: Unit) {
                // Order matters: clearing unsupported rules before the listeners exist means those
                // changes raise no dialogs.
                syncRuleStates()
                setupRuleListeners()
                showProgress(false)
            }

            override fun onError(error: AppError) {
                setupRuleListeners()
                showProgress(false)
            }
        })
    }

    /**
     * Watch the rule switches and point the user to the OS notification settings
     * when a rule is enabled without the required permission.
     */
    private fun setupRuleListeners() {
        // Any rule enabled while notifications are blocked by the OS -> prompt.
        val anyChannelEnabled = ofTriple(
            settingsViewModel.balanceEnabled, settingsViewModel.turnoverEnabled, settingsViewModel.transactionEnabled)
        // Receives the three current rule values. Example: balance on, the others off and
        // notifications blocked by the OS gives anyEnabled true, so the dialog below appears
        // unless suppressToggles is set.
        observeTriple(anyChannelEnabled) { balance, turnover, transaction ->
            val anyEnabled = balance || turnover || transaction
            if (!suppressToggles && anyEnabled) {
                val manager = NotificationManagerCompat.from(context)
                val notificationsAllowed = manager.areNotificationsEnabled()
                // Only the app-wide OS switch is checked here; the per-channel checks are in the
                // observers further down.
                val needsChannel = !notificationsAllowed

                if (needsChannel) {
                    // Settings opens the system notification page for this package. Cancel and
                    // Back both turn every rule off.
                    AlertDialog.Builder(context)
                        .setTitle(R.string.benachrichtigungen_dialog_title)
                        .setMessage(R.string.benachrichtigungen_dialog_message)
                        .setPositiveButton(R.string.benachrichtigungen_dialog_settings) { d, _ ->
                            d.dismiss()
                            // FLAG_ACTIVITY_NEW_TASK starts the system settings screen as its own
                            // task.
                            val settingsIntent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                            startActivity(settingsIntent)
                        }
                        .setNegativeButton(R.string.benachrichtigungen_dialog_cancel) { d, _ ->
                            d.dismiss()
                            // Reset all rule switches back to OFF
                            disableAllRules()
                        }
                        .setOnCancelListener {
                            // Back button pressed: same as Cancel
                            disableAllRules()
                        }
                        .show()
                }
            }
        }

        // Transaktionsmeldungen need the "balance" channel.
        observeChanges(settingsViewModel.transactionEnabled, { enabled ->
            if (!enabled) { return@observeChanges }
            // Reacts only when the transaction rule turns on, and checks
            // isBalanceNotificationEnabled for it.
            if (!NotificationBindings.isBalanceNotificationEnabled(context)) {
                showPermissionDialog()
            }
        })

        // These rules need the "transaction" channel.
        listOf(settingsViewModel.balanceEnabled, settingsViewModel.turnoverEnabled).forEach { obs ->
            observeChanges(obs, { enabled ->
                if (!enabled) { return@observeChanges }
                // Balance and turnover rules each check isTransactionNotificationEnabled when they
                // turn on; turning a rule off returns early.
                if (!NotificationBindings.isTransactionNotificationEnabled(context)) {
                    showPermissionDialog()
                }
            })
        }
    }

    /**
     * Turn off all rule switches (OS-level permission denied for all rules).
     */
    private fun disableAllRules() {
        // Raised around the three set calls so that the combined observer, if it fires during
        // them, skips its prompt; it is lowered again afterwards.
        suppressToggles = true
        settingsViewModel.balanceEnabled.set(false)
        settingsViewModel.turnoverEnabled.set(false)
        settingsViewModel.transactionEnabled.set(false)
        suppressToggles = false
    }

    /**
     * Turn off individual rule switches that lack the required OS-level permission.
     */
    private fun syncRuleStates() {
        // Transaktionsmeldungen on -> needs balance channel
        if (settingsViewModel.transactionEnabled.get() && !NotificationBindings.isBalanceNotificationEnabled(context)) {
            // Only the transaction rule is cleared here; the other two depend on a different
            // channel check.
            settingsViewModel.transactionEnabled.set(false)
        }
        // Umsatzbericht or Kontostand on -> both need transaction channel
        if (settingsViewModel.turnoverEnabled.get() || settingsViewModel.balanceEnabled.get()) {
            if (!NotificationBindings.isTransactionNotificationEnabled(context)) {
                // Both are cleared together even if only one was on. Example: turnover on, balance
                // off and the transaction channel disabled means both end up false.
                settingsViewModel.turnoverEnabled.set(false)
                settingsViewModel.balanceEnabled.set(false)
            }
        }
    }

    /**
     * Starts false, so prompts are allowed until disableAllRules briefly raises it.
     */
    private var suppressToggles: Boolean = false

    /**
     * Request the POST_NOTIFICATIONS permission (Android 13+).
     */
    @RequiresApi(33)
    private fun requestPushPermission() {
        // The !! throws if the fragment has no navigatorActivity. The grant callback does nothing,
        // since the rule state is left as it was.
        Permissions.requestPermission(navigatorActivity!!, object : PermissionRequestPushNotifications(context) {
            override fun onPermissionGranted() {
                // Permission granted -- nothing extra needed
            }
        })
    }

    /**
     * Show an alert dialog informing the user that notifications are blocked
     * at the OS level, with a button to open system notification settings.
     */
    @RequiresApi(26)
    private fun showPermissionDialog() {
        // Unlike the combined dialog, Cancel and Back here re-run syncRuleStates, which clears
        // only the rules whose channel is off instead of every rule.
        AlertDialog.Builder(context)
            .setTitle(R.string.benachrichtigungen_dialog_title)
            .setMessage(R.string.benachrichtigungen_dialog_message)
            .setPositiveButton(R.string.benachrichtigungen_dialog_settings) { dialog, _ ->
                dialog.dismiss()
                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                startActivity(intent)
            }
            .setNegativeButton(R.string.benachrichtigungen_dialog_cancel) { dialog, _ ->
                dialog.dismiss()
                // Re-checks the channels, so the rule that was just enabled turns off again if its
                // channel is still disabled.
                syncRuleStates()
            }
            .setOnCancelListener {
                syncRuleStates()
            }
            .show()
    }

    /**
     * Show or hide the loading dialog.
     */
    private fun showProgress(show: Boolean) {
        if (show) {
            // The dialog cannot be cancelled by the user; only showProgress(false) or
            // onDestroyView dismiss it.
            val dialogBuilder = AlertDialog.Builder(context)
            dialogBuilder.setCancelable(false)
            dialogBuilder.setView(R.layout.layout_service_progress)
            // Each call with true creates a new dialog and overwrites the reference, so only the
            // newest one can be dismissed later.
            progressDialog = dialogBuilder.create()
            progressDialog.show()
            // A dim amount of 1.0 fully darkens the window behind the dialog.
            progressDialog.getWindow()?.setDimAmount(1.0f)
        } else {
            // Dismisses whichever dialog the last showProgress(true) created.
            progressDialog.dismiss()
        }
    }

    override fun onFirstStart() {
        super.onFirstStart()
        // loadRules, and with it the rule listeners, starts only from this callback. If the
        // callback never fires, the progress dialog stays on screen.
        // The dialog is cancelable only as far as setCancelable(false) allows, so it stays up
        // until loadRules reports success or error, or the view is destroyed.
        showProgress(true)
        // loadRules runs as the check's callback, whatever result the check reports.
        NotificationPermissionCheck.deactivateSubscriptions(context, { loadRules() })
        // On API 33 and above the runtime permission is requested only when it is missing. The
        // request runs alongside the deactivation check and does not wait for it.
        if (Build.VERSION.SDK_INT >= 33 && !PermissionRequestPushNotifications.hasPermission(context)) {
            requestPushPermission()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the system settings screen that the
        // dialogs open.
        NotificationPermissionCheck.deactivateSubscriptions(context, { result ->
            if (result == NotificationPermissionCheck.DeactivationResult.ALL_SUBSCRIPTIONS_HAVE_BEEN_DEACTIVATED) {
                // When every subscription was deactivated, all three rules are cleared with
                // prompts suppressed.
                disableAllRules()
            } else {
                // Otherwise only the rules whose required channel is disabled are turned off.
                syncRuleStates()
            }
        })
    }
}
