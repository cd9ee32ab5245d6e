/*
 * Screen for unlocking with a master password or with biometrics. It also offers demo mode,
 * password change, ATM search, data deletion and a hints menu. All its collaborators share one
 * LanbevoState: the password field writes passwordState through a validated-text presenter,
 * UnlockController works on that state, and UnlockResultCallback turns unlockState into a progress
 * dialog, an error dialog and navigation. Lifecycle hooks drive the controller: onResume cancels
 * biometrics and onStop logs out. initActions, initPresenters and initPresets all read binding, so
 * they need onCreateView to have assigned it first.
 */
package app.lanbevo

import android.content.Context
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
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import app.analytics.AnalyticsTracker
import app.auth2.FingerprintSwitchPresenter
import app.auth2.FragmentAuthPresenter
import app.binding.LanbevoBinding
import app.demo.DemoSession
import app.di.FeatureServices
import app.errorhandling.DataResetHelper
import app.errors2.BiometricSecureAppErrors
import app.logging2.LoggingPreferences
import app.observable.ObservableAppErrorField
import app.presentation.ObservableRequestPresenter
import app.region.SettingsAction
import app.ui.binding.ValidatedTextPresenter
import biometric2.createAuthenticateAction
import biometric2.BiometricSettingsController
import biometric2.ToggleState
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.core.databinding.fragment.BindingFragment
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.activity.result.ResultCallback
import de.prirovik.ihb.bankingapp.core.framework.navigation.NavigationResult
import de.prirovik.ihb.bankingapp.core.util.KeyboardUtils
import de.prirovik.ihb.bankingapp.core.view.FloatingLabelView
import de.prirovik.ihb.bankingapp.feature.geldautomaten.createUnsecuredNavigation
import de.prirovik.ihb.bankingapp.feature.login.LoginNavigation
import de.prirovik.ihb.bankingapp.feature.lanbevo.change.LanbevoChangeNavigation
import de.prirovik.ihb.bankingapp.feature.lanbevo.change.LanbevoChangeNavigationResult
import de.prirovik.ihb.bankingapp.json.HinweiseList
import de.prirovik.ihb.mobile.app.R
import dialog.AppErrorDialog
import dialog.ProgressDialogController
import dialog.StoreErrorDialog
import servicenotifications.start

class LanbevoFragment : BindingFragment() {

  /**
   * One instance is shared by the biometric controller and the fingerprint switch presenter, and
   * its scanner goes to the auth presenter, so all three work on the same toggle.
   */
  private val toggleState = ToggleState()
  /**
   * Its biometricService is passed on to the switch presenter, and isAvailable decides whether the
   * switch is shown.
   */
  private val repository = BiometricSettingsController(toggleState, FeatureServices.biometricService())
  private val stateHolder = LanbevoState()
  /**
   * This is built when the fragment object is constructed, before any context is attached. For
   * that reason its dependencies come from FeatureServices and App rather than from the fragment.
   */
  private val presenter = UnlockController(
    stateHolder,
    repository,
    FeatureServices.lockingService(),
    FeatureServices.userService(),
    FeatureServices.userTokenService(),
    FeatureServices.sessionRefreshService(),
    App.ownerStore,
    App.settings,
    IncorrectAttemptCounter(App.CONTEXT),
    createAuthenticateAction(this)
  )
  /**
   * Starts empty so that onPrepareMenu can read it before loadHints runs. loadHints replaces the
   * whole object.
   */
  private var hints: HinweiseList = HinweiseList(emptyList())
  /**
   * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
   */
  private lateinit var binding: LanbevoBinding

  private fun loadHints() {
    // A null App.hinweiseList falls back to an empty list. The menu is only rebuilt when there are
    // hints to show, because onPrepareMenu only ever makes the hints item visible.
    hints = App.hinweiseList ?: HinweiseList(emptyList())
    if (hints.hinweise.isNotEmpty()) {
      activity?.invalidateOptionsMenu()
    }
  }

  private fun showStartupDialog() {
    // Shows nothing on screen; it only turns the logging preference off, each time
    // onActivityCreated runs.
    val preferences = LoggingPreferences(context)
    preferences.setLoggingEnabled(false)
  }

  private fun leaveFragment() {
    // A task-root activity has nothing beneath it, so login is opened instead of finishing the
    // activity.
    if (requireActivity().isTaskRoot) {
      openLogin()
    } else {
      requireActivity().finish()
    }
  }

  private fun showDemoDialog() {
    AlertDialog.Builder(requireContext())
      .setTitle(R.string.demomodus_dialog_title)
      .setMessage(R.string.demomodus_dialog_text)
      .setNegativeButton(R.string.generic_cancel) { dialog, _ -> dialog.dismiss() }
      .setPositiveButton(R.string.demomodus_dialog_positiv) { dialog, _ ->
        dialog.dismiss()
        AnalyticsTracker.trackEvent(SettingsAction.Event.MasterPassword.StartDemoMode)
        // The demo session is logged in before the controller unlocks with its stored key. The
        // outcome then reaches unlockState like any other unlock.
        DemoSession.login()
        presenter.unlockWithStoredKey()
      }
      .show()
  }

  private fun openAtmLocator() {
    Navigator.startNavigation(context, createUnsecuredNavigation())
  }

  private fun openLogin() {
    Navigator.startNavigation(context, LoginNavigation(true))
  }

  private fun startChangeLanbevo() {
    AnalyticsTracker.trackEvent(SettingsAction.Event.MasterPassword.ChangePassword)
    navigateToChangeLanbevo()
  }

  private fun navigateToChangeLanbevo() {
    Navigator.startNavigationForResult(
      context,
      LanbevoChangeNavigation(),
      object : ResultCallback {
        override fun onResult(intent: Intent) {
          // If the change screen returns no result or no new password, the field is set to an
          // empty string rather than keeping its old text.
          val result = NavigationResult.retrieveNavigationResult(intent, LanbevoChangeNavigationResult::class.java)
          stateHolder.passwordState.value = result?.newPassword ?: ""
        }
      }
    )
  }

  private fun notifyResumed() {
    // Every return to the foreground cancels any biometric request that is still running.
    presenter.cancelBiometric()
  }

  private fun notifyStopped() {
    // Every stop, including moving to the background, logs out through the controller.
    presenter.logout()
  }

  private fun onUnlock() {
    presenter.unlockWithBiometrics()
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Runs on every activity creation, including recreation after a configuration change.
    DemoSession.logout2()
    DemoSession.lock()
    showStartupDialog()
  }

  override fun onResume() {
    super.onResume()
    notifyResumed()
  }

  override fun onStop() {
    super.onStop()
    notifyStopped()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val menuHost: MenuHost = requireActivity()
    // Because the provider is tied to viewLifecycleOwner and RESUMED, it is added only while the
    // view is resumed and removed when the view is destroyed. Recreating the view therefore does
    // not stack duplicate menus.
    menuHost.addMenuProvider(object : MenuProvider {
      override fun onPrepareMenu(menu: Menu) {
        super.onPrepareMenu(menu)
        // This only ever makes the item visible and never hides it again.
        if (hints.hinweise.isNotEmpty()) {
          menu.findItem(R.id.item_show_hints).isVisible = true
        }
      }

      override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_lanbevo, menu)
      }

      override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
          R.id.item_show_hints -> {
            // Opens every hint, read ones included, without highlighting the unread ones.
            start(
              context,
              hints,
              hideRead = false,
              highlightUnread = false
            )
            true
          }
          else -> false
        }
      }
    }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    // Reports the switch's checked state once each time the view is created.
    val activated = binding.biometricSwitch.isChecked
    AnalyticsTracker.trackEvent(SettingsAction.Change.Fingerprint(SettingsAction.Change.Fingerprint.FingerprintActivated(activated)))
  }

  override fun initViews() {}

  override fun initActions() {
    val activity = requireActivity()
    DataResetHelper.bindDeleteButton(activity, binding.deleteDataButton)
    binding.atmSearchButton.setOnClickListener { openAtmLocator() }
    binding.demoModeButton.setOnClickListener { showDemoDialog() }
    binding.changePasswordButton.setOnClickListener { startChangeLanbevo() }
    binding.unlockButton.setOnClickListener { onUnlock() }
    // Runs after the listeners are set; this is where the menu may be refreshed for hints.
    loadHints()
  }

  override fun initPresenters() {
    // The auth presenter receives only the scanner part of the shared toggle state.
    val authState = toggleState.scanner
    addFragmentCallback(FragmentAuthPresenter(this, authState))
    addFragmentCallback(
      FingerprintSwitchPresenter(
        context,
        binding.biometricSwitch,
        toggleState,
        repository.biometricService,
        App.REMOTE
      )
    )
    // Keeps masterPassword and passwordState in step, with the messages coming from
    // LanbevoValidator.
    addFragmentCallback(
      ValidatedTextPresenter(binding.masterPassword, stateHolder.passwordState, LanbevoValidator())
    )
    // The progress dialog follows unlockState.progress and the error dialog follows
    // unlockState.error. Success values go to UnlockResultCallback.onResult.
    addFragmentCallback(
      UnlockResultCallback(
        ProgressDialogController(
          ObservableRequestPresenter.createProgressDialog(context, R.string.progress_lanbevo_unlock),
          stateHolder.unlockState.progress
        ),
        LanbevoErrorDialog(requireContext(), stateHolder.unlockState.error),
        this,
        stateHolder.unlockState.observableSuccess
      )
    )
    // Only a change to locked hides the keyboard; a change to unlocked does nothing. The activity
    // can be null once the fragment is detached.
    stateHolder.lockState.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
      override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        val locked = stateHolder.lockState.get()
        if (locked) {
          activity?.let { KeyboardUtils.hideKeyboardFor(it) }
        }
      }
    })
  }

  override fun initPresets() {
    // GONE rather than INVISIBLE, so an unavailable switch takes up no layout space.
    binding.biometricSwitch.setVisibility(if (repository.isAvailable()) View.VISIBLE else View.GONE)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // attachToRoot is false because the fragment manager attaches the returned root to the
    // container itself.
    binding = LanbevoBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun getDisplayTitle(): String {
    return getString(R.string.lanbevo_title)
  }

  /**
   * Keeps a reference to the fragment so it can navigate when a result arrives.
   */
  private class UnlockResultCallback(
    progress: ProgressDialogController,
    error: AppErrorDialog,
    private val fragment: LanbevoFragment,
    result: ObservableField<Boolean>
  ) : ObservableRequestPresenter<Boolean>(progress, error, result) {

    override fun onResult(result: Boolean) {
      handleResult(result)
    }

    /**
     * Example: true on a task-root activity opens login through leaveFragment, while true on a
     * non-root activity finishes the activity. False always opens login.
     */
    protected fun handleResult(result: Boolean) {
      if (result) {
        fragment.leaveFragment()
      } else {
        fragment.openLogin()
      }
    }
  }

  /**
   * Fixes the StoreErrorDialog arguments for this screen: a package identifier, the queryFailed
   * code and null. Only the context and the error field are left to the caller.
   */
  private class LanbevoErrorDialog(
    context: Context, observableAppError: ObservableAppErrorField
  ) : StoreErrorDialog(context, observableAppError, "de.prirovik.ihb.mobile.secureapp.sparda.produktion",
    BiometricSecureAppErrors.codes.queryFailed, null) {

  }
}
