/*
 * Turns the answer to a push unregister request into a DeactivationResult for the caller. The
 * device is marked as no longer subscribed when the server accepts the request or reports push as
 * already deactivated. Any other error leaves the flag as it was and reports OTHER.
 */
package de.prirovik.ihb.bankingapp.feature.benachrichtigung

import de.prirovik.ihb.bankingapp.json.NoContent

import app.callbacks.ResultCallback2
import app.errors2.AppError
import app.errors2.ErrorCodes

class DeactivateCallback(
    private val appPreferences: BenachrichtigungenPreferences,
    private val callback: (NotificationPermissionCheck.DeactivationResult) -> Unit
) : ResultCallback2<NoContent> {
    /**
     * Cancellation neither changes the stored flag nor invokes the callback, so the caller hears
     * nothing back.
     */
    override fun onCancelled() {}

    override fun onError(appError: AppError) {
        if (appError == ErrorCodes.NotificationErrors.pushDeaktiviert) {
            appPreferences.isDeviceSubscribedOrStatusUnknown = false
            callback(NotificationPermissionCheck.DeactivationResult.ALL_SUBSCRIPTIONS_HAVE_BEEN_DEACTIVATED)
        } else {
            callback(NotificationPermissionCheck.DeactivationResult.OTHER)
        }
    }

    override fun onSuccess(result: NoContent) {
        appPreferences.isDeviceSubscribedOrStatusUnknown = false
        callback(NotificationPermissionCheck.DeactivationResult.ALL_SUBSCRIPTIONS_HAVE_BEEN_DEACTIVATED)
    }
}
