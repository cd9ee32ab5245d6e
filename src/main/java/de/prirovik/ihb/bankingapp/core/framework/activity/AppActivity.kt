/*
 * Decides at creation whether the activity may run. After setting pan mode for the soft keyboard,
 * a full-screen layout flag and light navigation bars, onCreate checks whether the activity is a
 * FragmentHost or whether App.ownerStore has a session. If it passes, the framework onCreate runs
 * and then the onCreated hook; otherwise StartNavigation is opened and the activity finishes.
 * onCreatedCalled keeps onDestroyed paired with onCreated, so teardown runs only after setup did.
 */
package de.prirovik.ihb.bankingapp.core.framework.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager

import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity

import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.feature.start.StartNavigation

import host.FragmentHost

/**
 * Basis Activity.
 *
 * Diese Activity definiert die Lifecycle methoden von [onCreate] und [onDestroy]:
 * [onCreated] wird nur aufgerufen, wenn App oder Activity intakt sind,
 * andernfalls wird die Startnavigation geöffnet und die Activity beendet.
 */
abstract class AppActivity : AppCompatActivity() {

    private var onCreatedCalled: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // API 30 and later use the insets controller. API 26 to 29 OR the light-bar bit into
        // systemUiVisibility so the fullscreen flag set above is kept. Below 26 nothing is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window?.insetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
            )
        } else
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window?.apply {
                    decorView.systemUiVisibility =
                        decorView.systemUiVisibility or
                                View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                }
            }

        if (isAppOrActivityIntact()) {
            if (this is NavigatorActivity)
                // NavigatorActivity subclasses get null, so the framework restores no saved state;
                // they restore their fragment history themselves in onCreated.
                super.onCreate(null)
            else
                super.onCreate(savedInstanceState)

            onCreated(savedInstanceState)
        } else {
            // super.onCreate must still be called before finishing, or Android throws when
            // onCreate returns.
            super.onCreate(null)
            Navigator.startNavigation(this, StartNavigation())
            finish()
        }

    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroy() {
        if (onCreatedCalled)
            onDestroyed()

        super.onDestroy()
    }

    private fun isAppOrActivityIntact(): Boolean {
        return this is FragmentHost || App.ownerStore.hasSession()
    }

    @CallSuper
    protected open fun onCreated(savedInstanceState: Bundle?) {
        onCreatedCalled = true
    }

    @CallSuper
    protected open fun onDestroyed() {
        onCreatedCalled = false
    }
}
