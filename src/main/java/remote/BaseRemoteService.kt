/*
 * Answers Message requests from other apps on the main thread through one Messenger, whose binder
 * onBind returns. A request must carry a replyTo Messenger and a flattened sender ComponentName in
 * its data. Each answer goes back with the request's what code and holds either a boolean result
 * or an error text. Subclasses decide per sender through isEnabled and onRemoteRequest.
 */
package remote

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException

/**
 * Bound service through which another app asks this app: a status request is answered with
 * [isEnabled], a request for a device name with [onRemoteRequest] (only while enabled).
 * Requests and answers are [Message]s; [RemoteServiceConnector] is the asking side.
 */
abstract class BaseRemoteService : Service() {

    private val messenger = Messenger(Handler(Looper.getMainLooper()) { request ->
        handleRequest(request)
        // Returning true marks the message as consumed. All requests run one after another on the
        // main looper.
        true
    })

    override fun onBind(intent: Intent): IBinder = messenger.binder

    /** Whether requests of the sending app are answered at all. */
    abstract fun isEnabled(sender: ComponentName): Boolean

    /** Handles the request of the sending app for the given device name; returns the answer. */
    abstract fun onRemoteRequest(sender: ComponentName, deviceName: String): Boolean

    private fun handleRequest(request: Message) {
        // Without replyTo there is nowhere to answer, so the request is dropped without a reply.
        val replyTo = request.replyTo ?: return
        // A sender string that does not parse as a ComponentName becomes null and gets the same
        // error answer as a missing one.
        val sender = request.data.getString(KEY_SENDER)?.let { ComponentName.unflattenFromString(it) }
        val deviceName = request.data.getString(KEY_DEVICE_NAME)
        val answer = Bundle()
        when {
            sender == null -> answer.putString(KEY_ERROR, "sender missing")
            request.what == MSG_STATUS -> answer.putBoolean(KEY_RESULT, isEnabled(sender))
            // The && runs onRemoteRequest only for enabled senders, so a disabled sender gets
            // result false. A request without a device name falls through to the error branch.
            request.what == MSG_REQUEST && deviceName != null ->
                answer.putBoolean(KEY_RESULT, isEnabled(sender) && onRemoteRequest(sender, deviceName))
            else -> answer.putString(KEY_ERROR, "unknown request ${request.what}")
        }
        // The reply reuses the request's what, so MSG_STATUS is answered as MSG_STATUS.
        val reply = Message.obtain(null, request.what)
        reply.data = answer
        try {
            replyTo.send(reply)
        } catch (e: RemoteException) {
            // The asking app is gone; nobody is left to answer.
        }
    }

    companion object {
        /** Asks whether the other app is enabled for requests. */
        const val MSG_STATUS = 1

        /** Asks the other app to handle a device name. */
        const val MSG_REQUEST = 2

        const val KEY_SENDER = "sender"
        const val KEY_DEVICE_NAME = "deviceName"
        const val KEY_RESULT = "result"
        const val KEY_ERROR = "error"
    }
}
