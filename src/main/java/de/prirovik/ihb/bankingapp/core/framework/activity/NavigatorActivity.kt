/*
 * Hosts a stack of fragments in one activity and routes Android callbacks to them. onCreated
 * inflates the layout, finds the views, creates a SingleFragmentNavigator and sets up the toolbar.
 * It then restores history from the saved bundle and starts the first fragment only when that
 * history is empty; onDestroyed clears the history. Back presses, the home button and activity
 * results go to the current fragment first. One-shot callback fields match fixed request codes and
 * are cleared after they fire. An overlay shown by preventAllClicksUntilResume blocks clicks until
 * onResume hides it.
 */
package de.prirovik.ihb.bankingapp.core.framework.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat

import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment
import de.prirovik.ihb.bankingapp.core.framework.activity.navigator.FragmentNavigator
import de.prirovik.ihb.bankingapp.core.framework.activity.navigator.SingleFragmentNavigator
import de.prirovik.ihb.bankingapp.core.framework.activity.result.ExternResultCallback
import de.prirovik.ihb.bankingapp.core.framework.activity.result.ResultCallback
import de.prirovik.ihb.bankingapp.core.framework.activity.result.ResultOrCancelCallback
import de.prirovik.ihb.bankingapp.core.framework.activity.state.ActivityInstanceState
import de.prirovik.ihb.bankingapp.core.framework.activity.state.reference.ActivityReferenceInstanceState
import de.prirovik.ihb.bankingapp.core.framework.navigation.NavigationResult
import de.prirovik.ihb.bankingapp.core.framework.permissions.PermissionRequest
import de.prirovik.ihb.mobile.app.R

import app.binding.NavigatorBinding

/**
 * Generische Activity als Basis für Activitys um dort Fragments zu nutzen.
 * Zudem bietet diese Klasse einige Navigationshilfen.
 *
 * Zudem bietet diese Klasse eine [FragmentNavigator] an, um Fragmente anzuzeigen.
 */
abstract class NavigatorActivity : AppActivity() {

    /**
     * Saves the fragment history in onSaveInstanceState, restores it in onRestoreHistory and is
     * told of each onResume.
     */
    private val activityInstanceState: ActivityInstanceState = ActivityReferenceInstanceState()

    protected abstract fun onStartFragment(fragmentNavigator: FragmentNavigator)

    /**
     * Overlay that blocks touches while visible; stays null if the layout has no view with that
     * id.
     */
    private var navigationClickPreventer: View? = null

    var resultCallback: ResultCallback? = null
    var resultOrCancelCallback: ResultOrCancelCallback? = null
    var externResultCallback: ExternResultCallback? = null
    var permissionRequest: PermissionRequest? = null
    var toolbar: Toolbar? = null
        private set

    /**
     * Assigned in onViewInit; reading it before onCreated has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentNavigator: FragmentNavigator
        private set
    protected var navigationResult: NavigationResult? = null
    /**
     * True between onResume and onPause.
     */
    var isRunning = false
        private set

    protected open fun onViewConfig() {
        setSupportActionBar(toolbar)
    }

    protected fun onViewInit() {
        navigationClickPreventer = findViewById(R.id.navigation_clickpreventer)
        toolbar = findViewById(R.id.toolbar_layout)
        fragmentNavigator = onCreateNavigator()
    }

    /**
     * Returns true when the back press was handled. The current fragment gets the first chance,
     * then the navigator tries to pop a fragment. False means neither acted, and onBackPressed
     * then finishes. A current fragment is required.
     */
    protected fun handleBackPressed(): Boolean {
        if (!fragmentNavigator.currentFragment!!.onBackPressed()) {
            if (!fragmentNavigator.popFragment()) {
                return false
            }
        }
        return true
    }

    protected fun onCreateNavigator(): FragmentNavigator {
        return SingleFragmentNavigator(this, androidx.biometric.R.id.content)
    }

    protected fun onRestoreHistory(savedState: Bundle?) {
        activityInstanceState.restoreInstanceState(this, savedState)
    }

    /**
     * Keeps the result for subclasses and sets RESULT_OK with an intent built from it, even when
     * naviResult is null.
     */
    fun setResult(naviResult: NavigationResult?) {
        navigationResult = naviResult
        setResult(RESULT_OK, NavigationResult.buildNavigationResult(naviResult))
    }

    fun finishWithResult(naviResult: NavigationResult?) {
        setResult(naviResult)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The current fragment sees every result, whatever the request code.
        val fragment = fragmentNavigator.currentFragment!!
        fragment.onActivityResult(requestCode, resultCode, data)
        // Each callback fires only for its own request code and is then cleared, so it handles a
        // single result. 352 reports only OK results with data. 353 reports anything else as a
        // cancel. 354 reports a cancel only for RESULT_CANCELED, so an OK without data reaches no
        // callback.
        if (resultCallback != null && requestCode == 352) {
            if (data != null && resultCode == RESULT_OK)
                resultCallback?.onResult(data)
            resultCallback = null
        }
        if (resultOrCancelCallback != null && requestCode == 353) {
            if (data != null && resultCode == RESULT_OK)
                resultOrCancelCallback?.onResult(data)
            else
                resultOrCancelCallback?.onCancel()
            resultOrCancelCallback = null
        }
        if (externResultCallback != null && requestCode == 354) {
            if (data != null && resultCode == RESULT_OK)
                externResultCallback?.onResult(data)
            else if (resultCode == RESULT_CANCELED)
                externResultCallback?.onCancel()
            externResultCallback = null
        }
    }

    override fun onBackPressed() {
        if (!handleBackPressed()) {
            finish()
        }
    }

    protected open fun onCreateView() {
        val contentView = NavigatorBinding.inflate(layoutInflater)
        setContentView(contentView.root)
        val elevation = resources.getDimensionPixelSize(R.dimen.app_toolbar_elevation)
        ViewCompat.setElevation(findViewById(R.id.toolbarContainer), elevation.toFloat())
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        onCreateView()
        onViewInit()
        onViewConfig()
        // Restoring before the check below lets a recreated activity keep its fragments instead of
        // starting a new root.
        savedInstanceState?.let { safeSavedInstanceState ->
            onRestoreHistory(safeSavedInstanceState)
        }

        if (fragmentNavigator.isHistoryEmpty)
            onStartFragment(fragmentNavigator)
    }

    override fun onDestroyed() {
        fragmentNavigator.clearHistory()
        super.onDestroyed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // Home closes the whole activity when the fragment wants close; otherwise it acts like
            // back.
            if (fragmentNavigator.currentFragment!!.isDisplayHomeAsClose()) {
                finish()
            } else {
                onBackPressed()
            }
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        isRunning = false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (permissionRequest != null && requestCode == 101) {
            val safePermissionRequest = permissionRequest!!
            // Only the first grant result is checked. On denial, a rationale that may still be
            // shown gives onPermissionDenied(false). Otherwise onPermissionDenied(true) is called.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                safePermissionRequest.onPermissionGranted()
            } else {
                val permissionsRequired = ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    safePermissionRequest.permission
                )
                if (permissionsRequired) {
                    safePermissionRequest.onPermissionDenied(false)
                } else {
                    safePermissionRequest.onPermissionDenied(true)
                }
            }
            permissionRequest = null
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()
        activityInstanceState.resumeInstanceState(this)
        // Hiding the overlay here ends the blocking started by preventAllClicksUntilResume.
        hideNavigationClickPreventer()
        isRunning = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        activityInstanceState.saveInstanceState(this, outState)
    }

    private fun hideNavigationClickPreventer() {
        navigationClickPreventer?.visibility = View.GONE
    }

    private fun showNavigationClickPreventer() {
        navigationClickPreventer?.visibility = View.VISIBLE
    }

    fun preventAllClicksUntilResume() {
        showNavigationClickPreventer()
    }

    fun hideToolbar() {
        findViewById<View>(R.id.toolbarContainer).visibility = View.GONE
    }
}
