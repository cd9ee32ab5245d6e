/*
 * Keeps registered listeners in a list. For each event of a posted Notification2, it calls onEvent
 * on the listeners whose event matches, in event order and then registration order.
 */
package app.events

class EventDispatcher() {
    private val listeners = ArrayList<BaseEventListener>()

    /**
     * Duplicates are not rejected, so a listener added twice fires twice per matching event.
     */
    fun addListener(listener: BaseEventListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: BaseEventListener) {
        listeners.remove(listener)
    }

    fun post(notification: Notification2){
        dispatchAll(*notification.events)
    }

    private fun dispatchAll(vararg events: EventType){
        events.forEach {
            dispatch(it)
        }
    }

    private fun dispatch(event: EventType) {
        listeners.forEach {
            if (it.event == event) {
                it.onEvent()
            }
        }
    }
}
