package app.events

import de.prirovik.ihb.bankingapp.core.util.Refreshable

/**
 * Listener für das übergebene Event. Wenn das Event dispatcht wird, wird der onEvent()-Callback aufgerufen,
 * wodurch Refreshable.refresh() an der übergebenen Instanz aufgerufen wird
 */
class ReloadListener(event: EventType, private val reloadable: Refreshable) : BaseEventListener(event) {
    /**
     * Called once for every matching event in a posted group.
     */
    override fun onEvent() {
        reloadable.refresh()
    }
}
