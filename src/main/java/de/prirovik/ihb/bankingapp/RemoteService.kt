/*
 * Gates remote requests on biometric usability and on a device-name match before launching a
 * screen.
 */
package de.prirovik.ihb.bankingapp

import android.content.ComponentName
import android.content.Intent
import de.prirovik.ihb.bankingapp.feature.start.TaskSwitchActivity
import app.di.FeatureServices
import remote.BaseRemoteService

/**
 * Remote service that opens [TaskSwitchActivity] when the remote
 * manager accepts the requesting device name.
 */
class RemoteService : BaseRemoteService() {

  /**
   * The sender is ignored, so the result depends only on the biometric service.
   */
  override fun isEnabled(sender: ComponentName): Boolean {
    val biometrics = FeatureServices.biometricService()
    return biometrics.isUsable()
  }

  override fun onRemoteRequest(sender: ComponentName, deviceName: String): Boolean {
    val remoteManager = App.REMOTE
    // Only a true result here starts the activity; any other name returns false.
    if (remoteManager.clearIfMatches(deviceName)) {

      val startPage = Intent(applicationContext, TaskSwitchActivity::class.java)
      // Required because the activity is started from a non-Activity context.
      startPage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      applicationContext.startActivity(startPage)
      return true
    }

    return false
  }
}
