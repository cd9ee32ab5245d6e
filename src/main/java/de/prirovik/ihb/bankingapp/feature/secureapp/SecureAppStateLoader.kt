/*
 * Builds a SecureAppSnapshot that pairs the secure app user with their device list. The user comes
 * from the cached UserStateHolder when present; otherwise it is fetched through the service and
 * stored there first. The device list is always fetched fresh. The two calls run one after the
 * other, so the snapshot never holds devices without a user.
 */
package de.prirovik.ihb.bankingapp.feature.secureapp

import app.callbacks.ResultCallback2
import app.callbacks.TransformingCallback
import app.errors2.AppError
import de.prirovik.ihb.bankingapp.json.SecureAppBenutzer
import de.prirovik.ihb.bankingapp.json.SecureAppGeraete
import state.UserStateHolder

class SecureAppStateLoader(
        val service: SecureAppService,
        val state: UserStateHolder) {

    /**
     * A cached user skips the user request, so only one network call is made; otherwise two calls
     * run in sequence.
     */
    fun loadSecureAppState(callback: ResultCallback2<SecureAppSnapshot>) {
        val user: SecureAppBenutzer? = state.benutzer
        if (user != null) {
            fetchDevices(user, callback)
        } else {
            fetchUserFromService(callback)
        }
    }

    private fun fetchUserFromService(callback: ResultCallback2<SecureAppSnapshot>) {
        service.fetchUser(object : ResultCallback2<SecureAppBenutzer> {
            override fun onSuccess(result: SecureAppBenutzer) {
                // Caches the user before loading devices, so later loads take the shorter path
                // even if the device request fails.
                state.benutzer = result
                fetchDevices(result, callback)
            }

            // User errors and cancellations go straight to the caller, and no device request is
            // made.
            override fun onError(appError: AppError) {
                callback.onError(appError)
            }

            override fun onCancelled() {
                callback.onCancelled()
            }
        })
    }

    private fun fetchDevices(benutzer: SecureAppBenutzer, callback: ResultCallback2<SecureAppSnapshot>) {
        // TransformingCallback wraps the caller's callback, and convert builds the snapshot from
        // the captured user and the device list.
        service.fetchDevicesList(object : TransformingCallback<SecureAppGeraete, SecureAppSnapshot>(callback) {
            override fun convert(result: SecureAppGeraete): SecureAppSnapshot {
                return SecureAppSnapshot(benutzer, result)
            }
        })
    }
}
