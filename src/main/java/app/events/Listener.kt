/*
 * Callback the dispatcher invokes when a matching event is posted.
 */
package app.events

interface Listener {
    fun onEvent()
}
