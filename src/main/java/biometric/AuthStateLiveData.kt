package biometric

import android.os.CancellationSignal
import app.observable.ResettingObservableField
import biometric2.BiometricAuthenticator

/**
 * Liefert [Event] Instanzen bei Änderungen eines Zustands:
 * [State.Succeeded], [State.Failed] oder [State.Error].
 * Beim Start der Authentifizierung wird der Wert zurückgesetzt.
 */
class AuthStateLiveData : ResettingObservableField<AuthStateLiveData.Event>(), BiometricAuthenticator.AuthCallback {
    /**
     * Set by onStarted and cleared by releaseSignal, so it is non-null only while an
     * authentication may still be running.
     */
    private var cancellationSignal: CancellationSignal? = null

    /**
     * Resets the value to null so observers do not see the result of a previous attempt.
     */
    override fun onStarted(cancelAuthentication: CancellationSignal) {
        cancellationSignal = cancelAuthentication
        set(null)
    }

    /**
     * Cancels a running authentication, if any; calling it again is harmless because the signal is
     * already null.
     */
    fun releaseSignal() {
        cancellationSignal?.cancel()
        cancellationSignal = null
    }

    override fun onSucceeded() {
        set(Event(State.Succeeded))
    }

    override fun onFailed() {
        set(Event(State.Failed))
    }

    /**
     * errorInfo is passed on as the event message; the other states carry no message.
     */
    override fun onError(errorInfo: String) {
        set(Event(State.Error, errorInfo))
    }

    data class Event(val state: State, val message: String? = null)

    enum class State {
        /**
         * Es wird auf Bestätigung gewartet
         */
        Progress,

        /**
         * Der Nutzer hat die Bestätigung nicht geschafft
         */
        Failed,

        /**
         * Der Nutzer hat seine Identität bestätigt
         */
        Succeeded,

        /**
         * Fehler bei der Authentifizierung
         */
        Error
    }
}
