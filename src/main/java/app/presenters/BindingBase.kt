package app.presenters

import de.prirovik.ihb.bankingapp.core.databinding.fragment.FragmentCallback

/**
 * Base of the bindings and presenters that live as fragment callbacks: connecting binds them and
 * disconnecting unbinds them; subclasses override whichever step suits them.
 */
abstract class BindingBase : FragmentCallback {

    override fun connect() {
        bind()
    }

    override fun disconnect() {
        unbind()
    }

    open fun bind() {
        onBind()
    }

    open fun unbind() {
        onUnbind()
    }

    open fun onBind() {
    }

    open fun onUnbind() {
    }
}
