/*
 * Exercises the app's RemoteService the way another app on the device would. installService makes
 * Robolectric answer a bind for the service's component with the real binder. status asks through
 * RemoteServiceConnector, and request sends a raw Message to a freshly created instance. Both
 * helpers wait with waitUntil until the reply has arrived on the main looper. The test registers
 * first and changes the keyguard and biometric shadows between two status calls.
 */
package apptest.settings

import android.content.ComponentName
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.app.KeyguardManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import apptest.AppTest
import de.prirovik.ihb.bankingapp.RemoteService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import remote.AuthCallback
import remote.AuthErrorCode
import remote.BaseRemoteService
import remote.RemoteServiceConnector

/** The SecureApp binds the app's RemoteService and asks it, as another app on the device does. */
class RemoteServiceTest : AppTest() {

    private val context get() = RuntimeEnvironment.getApplication()
    private val service = ComponentName("de.prirovik.ihb.mobile.app", RemoteService::class.java.name)

    /** Makes the app's RemoteService the one bound for its name, as the system would. */
    private fun installService() {
        val intent = Intent().setComponent(service)
        // Creates a service instance and takes the binder it returns for this intent.
        val binder = Robolectric.buildService(RemoteService::class.java, intent).create().get().onBind(intent)
        // Registers that binder, so a later bind for this intent connects to it.
        shadowOf(context).setComponentNameAndServiceForBindServiceForIntent(intent, service, binder)
    }

    private fun status(): Any? {
        // Null means no answer yet; either callback ends the wait, one with the boolean and the
        // other with the error code.
        var answer: Any? = null
        // other.app stands for the calling app that asks for the status.
        RemoteServiceConnector(context, ComponentName("other.app", "other.app.Service"), service)
            .requestStatus(object : AuthCallback<Boolean> {
                override fun onSuccess(result: Boolean) { answer = result }
                override fun onError(errorCode: AuthErrorCode, message: String) { answer = errorCode }
            })
        app.waitUntil("the service's answer") { answer != null }
        return answer
    }

    /** Asks for a device name directly through the bound service's messenger. */
    private fun request(deviceName: String): Bundle {
        var answer: Bundle? = null
        val intent = Intent().setComponent(service)
        // A separate instance from installService's, reached through its messenger without any
        // bind.
        val binder = Robolectric.buildService(RemoteService::class.java, intent).create().get().onBind(intent)
        val msg = Message.obtain(null, BaseRemoteService.MSG_REQUEST)
        // The sender is written as package/class of the calling service.
        msg.data.putString(BaseRemoteService.KEY_SENDER, "other.app/other.app.Service")
        msg.data.putString(BaseRemoteService.KEY_DEVICE_NAME, deviceName)
        // The reply is handled on the main looper, which the wait advances; its data bundle
        // becomes the answer.
        msg.replyTo = Messenger(Handler(Looper.getMainLooper()) { answer = it.data; true })
        Messenger(binder).send(msg)
        app.waitUntil("the service's answer") { answer != null }
        return answer!!
    }

    /**
     * The status answers whether biometric login can be used on the device: not without a secured lock screen and an
     * enrolled biometric, yes with both. A request for a device the app does not wait for opens nothing.
     */
    @Test
    fun statusFollowsTheDevicesBiometricsAndAnUnknownDeviceOpensNothing() {
        registerAndGoHome()
        installService()
        // No secured lock screen and no enrolled biometric yet, so the answer is false.
        assertEquals(false, status())
        shadowOf(context.getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(true)
        // Both conditions now hold, so the status turns true.
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        assertEquals(true, status())
        // The default passed to getBoolean is true, so false can only come from the reply.
        assertEquals(false, request("Fremdes Telefon").getBoolean(BaseRemoteService.KEY_RESULT, true))
        // No activity was started for the unknown device.
        assertNull(shadowOf(context).peekNextStartedActivity())
    }
}
