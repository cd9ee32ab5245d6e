/*
 * Decides whether this device should be unregistered from push when system notifications are off,
 * and reports the outcome through one callback. deactivateSubscriptions reads the OS notification
 * setting and the stored subscription flag. Only when notifications are disabled and the flag is
 * still true does deactivate send an unregister request, whose answer DeactivateCallback maps to a
 * result. Every other path answers OTHER at once.
 */
package de.prirovik.ihb.bankingapp.feature.benachrichtigung

import android.content.Context

import androidx.core.app.NotificationManagerCompat

import app.device.DeviceInfo
import app.di.ServiceLocator

object NotificationPermissionCheck {
    enum class DeactivationResult {
        ALL_SUBSCRIPTIONS_HAVE_BEEN_DEACTIVATED, OTHER
    }

    fun deactivateSubscriptions(
        context: Context,
        callback: (DeactivationResult) -> Unit
    ) {
        val appPreferences = BenachrichtigungenPreferences(context)
        val permissionsAreGranted = NotificationManagerCompat.from(context).areNotificationsEnabled()
        // Notifications are disabled in the system while the device may still be subscribed
        if (!permissionsAreGranted && appPreferences.isDeviceSubscribedOrStatusUnknown) {
            deactivate(DeviceInfo(context), appPreferences, callback)
        } else {
            callback(DeactivationResult.OTHER)
        }
    }

    private fun deactivate(
        deviceInfo: DeviceInfo,
        appPreferences: BenachrichtigungenPreferences,
        callback: (DeactivationResult) -> Unit
    ) {
        val pushToken = deviceInfo.firebaseToken
        // Without a push token there is nothing to unregister, so the stored flag stays as it is.
        if (pushToken != null) {
            ServiceLocator.createNotificationService()
            .unregisterPush(
                pushToken,
                DeactivateCallback(appPreferences, callback)
            )
        } else {
            callback(DeactivationResult.OTHER)
        }
    }
}
