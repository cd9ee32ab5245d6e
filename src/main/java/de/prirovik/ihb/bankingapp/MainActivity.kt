/*
 * Hosts the logged-in home screen and otherwise sends the user to the start flow. onStartFragment
 * picks the branch by checking for a session, finish logs out any open session, and a fragment
 * listener keeps the action bar's up button in step with the navigator history.
 */
package de.prirovik.ihb.bankingapp

import androidx.core.content.ContextCompat
import app.analytics.AnalyticsTracker
import app.di.FeatureServices
import app.fragment.HomeFragment
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment
import de.prirovik.ihb.bankingapp.core.framework.activity.navigator.FragmentNavigator
import de.prirovik.ihb.bankingapp.feature.start.StartNavigation
import de.prirovik.ihb.mobile.app.R

/**
 * Main activity of this application.
 *
 * If the user does not have a session, the start navigation is opened
 * instead and this activity finishes.
 */
class MainActivity : NavigatorActivity() {

  /**
   * Shows the back icon as the up indicator and enables it only when the history is above its root
   * fragment.
   */
  private fun updateNavigation(fragment: BaseFragment) {
    supportActionBar?.apply {
      val actionDrawable = ContextCompat.getDrawable(
        this@MainActivity,
        R.drawable.ic_action_back
      )
      setHomeAsUpIndicator(actionDrawable)

      val historyEmpty = fragmentNavigator.isHistoryOnRoot
      setDisplayHomeAsUpEnabled(!historyEmpty)
    }
  }

  /**
   * Logs out an active session before the activity finishes.
   */
  override fun finish() {
    if (App.settings.hasSession()) {
      FeatureServices.authenticationService().logout()
    }
    super.finish()
  }

  override fun onStartFragment(fragmentNavigator: FragmentNavigator) {
    // Analytics and crash reporting start before the session check, so they run on both branches.
    AnalyticsTracker.start(application)
    AnalyticsTracker.initCrashes(this)

    if (App.settings.hasSession()) {

      fragmentNavigator.startRootFragment(HomeFragment::class.java)

    } else {

      val startup = StartNavigation()
      Navigator.startNavigation(this, startup)
      // This calls the overridden finish; with no session on this branch, no logout happens.
      finish()
    }
  }

  override fun onViewConfig() {
    super.onViewConfig()
    // Every fragment start refreshes the action bar through updateNavigation.
    fragmentNavigator.addFragmentListener(object : FragmentNavigator.OnFragmentListener {

      override fun onFragmentStarted(fragment: BaseFragment) {
        updateNavigation(fragment)
      }
    })

  }
}
