/*
 * Each request binds the other app's service with BIND_AUTO_CREATE, sends one Message carrying
 * this app's flattened component name and a replyTo Messenger, and unbinds when the exchange ends.
 * Each request gets its own ServiceConnection with a finished flag, so a reply, a failed send or a
 * disconnect ends the exchange only once and reaches the callback at most once. A failure to bind
 * is reported as ServiceNotFound from inside send itself.
 */
package remote

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException

/**
 * Asks the remote service [remoteName] of another app (a [BaseRemoteService]); [appName] is this
 * app's own remote service, sent along as the sender.
 */
class RemoteServiceConnector(context: Context,
                             private val appName: ComponentName,
                             private val remoteName: ComponentName) {
    /**
     * Binding and unbinding use the application context, which outlives the component that created
     * the connector.
     */
    private val context: Context = context.applicationContext

    /** Whether the other app's remote service is installed. */
    fun isRegistered(): Boolean {
        // Flags 0 only check that an installed service matches remoteName. Nothing is bound.
        return context.packageManager.resolveService(remoteIntent(), 0) != null
    }

    /** Asks whether the other app is enabled for requests of this app. */
    fun requestStatus(callback: AuthCallback<Boolean>) {
        send(BaseRemoteService.MSG_STATUS, callback)
    }

    private fun remoteIntent(): Intent = Intent().setComponent(remoteName)

    /**
     * Binds the other app's service, sends one request and unbinds again once the answer (or an
     * error) has been passed to the callback.
     */
    private fun send(what: Int, callback: AuthCallback<Boolean>) {
        val connection = object : ServiceConnection {
            // Set by finish. Once true, late replies and disconnects are ignored.
            private var finished = false

            private fun finish() {
                finished = true
                context.unbindService(this)
            }

            override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
                // An exchange that has already ended sends nothing more.
                if (finished || binder == null) return
                val request = Message.obtain(null, what)
                // The service rejects a request whose sender is missing or unparsable, so this
                // string must flatten a valid ComponentName.
                request.data.putString(BaseRemoteService.KEY_SENDER, appName.flattenToString())
                request.replyTo = Messenger(Handler(Looper.getMainLooper()) { reply ->
                    if (!finished) {
                        // finish runs before the callback, so the binding is released even if the
                        // callback throws.
                        finish()
                        val error = reply.data.getString(BaseRemoteService.KEY_ERROR)
                        // Success needs both no error text and a present result key. For example,
                        // the service's "sender missing" answer becomes RequestFailed with that
                        // text.
                        if (error != null || !reply.data.containsKey(BaseRemoteService.KEY_RESULT)) {
                            callback.onError(AuthErrorCode.RequestFailed, error ?: "no result")
                        } else {
                            callback.onSuccess(reply.data.getBoolean(BaseRemoteService.KEY_RESULT))
                        }
                    }
                    true
                })
                try {
                    Messenger(binder).send(request)
                } catch (e: RemoteException) {
                    // The service is bound but cannot be reached, so the exchange ends as
                    // Disconnected.
                    finish()
                    callback.onError(AuthErrorCode.Disconnected, e.message ?: "send failed")
                }
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                if (!finished) {
                    finish()
                    // Reached only if neither a reply nor a send failure ended the exchange first.
                    callback.onError(AuthErrorCode.Disconnected, "service disconnected")
                }
            }
        }
        val bound = try {
            // bindService throws SecurityException when this app may not bind the other service,
            // and that counts as not bound.
            context.bindService(remoteIntent(), connection, Context.BIND_AUTO_CREATE)
        } catch (e: SecurityException) {
            false
        }
        if (!bound) {
            try {
                // unbindService is still called after a false return, to release any connection
                // that bindService recorded.
                context.unbindService(connection)
            } catch (e: IllegalArgumentException) {
                // Never registered when binding threw.
            }
            // Reported before send returns, and no connection callback follows.
            callback.onError(AuthErrorCode.ServiceNotFound, "$remoteName not found")
        }
    }
}
