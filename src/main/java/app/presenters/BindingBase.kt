/*
 * Overriding a step without calling super ends the chain at that step. For example, a start
 * override that skips super.start never reaches bind or onBind.
 */
package app.presenters

import de.prirovik.ihb.bankingapp.core.databinding.fragment.FragmentCallback

/**
 * Base of the bindings and presenters that live as fragment callbacks. Connecting starts them,
 * which binds them, and disconnecting stops and unbinds them; each step calls the next by
 * default, so a subclass overrides whichever step it works on.
 */
abstract class BindingBase : FragmentCallback {

    override fun connect() {
        start()
    }

    override fun disconnect() {
        stop()
    }

    open fun start() {
        bind()
    }

    open fun stop() {
        unbind()
    }

    open fun bind() {
        onBind()
    }

    open fun unbind() {
        onUnbind()
    }

    /**
     * Empty hooks, so a subclass that needs no work on bind or unbind overrides nothing.
     */
    open fun onBind() {
    }

    open fun onUnbind() {
    }
}
