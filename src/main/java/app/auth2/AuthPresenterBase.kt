/*
 * Turns changes of an authentication state holder into calls to five abstract hooks. start
 * connects an inner observer and stop disconnects it. While connected, each update reads the
 * current event: a non-null event is dispatched by its state, and null means idle.
 */
package app.auth2

import app.presenters.BindingBase
import app.presenters.ObservablePresenter
import biometric.AuthStateLiveData

abstract class AuthPresenterBase(observableAuthentication: AuthStateLiveData ) : BindingBase() {

    private val stateObserver = StateObserver(observableAuthentication)

    protected var currentState: AuthStateLiveData.Event? = null

    override fun start() {
        stateObserver.connect()
    }

    override fun stop() {
        stateObserver.disconnect()
    }

    protected abstract fun onError(text: String?)

    protected abstract fun onFailed()
    protected abstract fun onProgress()
    protected abstract fun onIdle()
    protected abstract fun onSucceeded()

    private inner class StateObserver(observableField: AuthStateLiveData)
        : ObservablePresenter<AuthStateLiveData>(observableField) {

        override fun onUpdate(sender: AuthStateLiveData) {

            val state = sender.get()

            // The comparison is by identity, so an update that carries the same event instance as
            // last time triggers no hook. currentState is stored even when the state matches none
            // of the branches below.
            if (currentState !== state) {
                currentState = state

                when {
                    state != null -> when (state.state) {
                        AuthStateLiveData.State.Progress -> onProgress()
                        AuthStateLiveData.State.Failed -> onFailed()
                        AuthStateLiveData.State.Succeeded -> onSucceeded()
                        AuthStateLiveData.State.Error -> onError(state.message)
                        else -> { /* do nothing */}
                    }
                    else -> onIdle()
                }
            }
        }
    }

}
