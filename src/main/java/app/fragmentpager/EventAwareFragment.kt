/*
 * Fragment base that registers a listener for one event type with App.NOTIFICATION when
 * instantiated and removes it when deleted. refresh() hands off to the subclass's onEvent().
 */
package app.fragmentpager

import androidx.annotation.CallSuper
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.core.util.Refreshable
import app.events.EventType
import app.events.ReloadListener

abstract class EventAwareFragment protected constructor(event: EventType) : VisibleLoadFragment(), Refreshable {

    private val eventListener = ReloadListener(event, this)

    override fun refresh() {
        onEvent()
    }

    protected abstract fun onEvent()

    /**
     * Overrides must call super here and in onInstantiate, or the listener is never added or stays
     * registered.
     */
    @CallSuper
    override fun onDelete() {
        App.NOTIFICATION.removeListener(eventListener)
    }

    @CallSuper
    override fun onInstantiate() {
        App.NOTIFICATION.addListener(eventListener)
    }
}
