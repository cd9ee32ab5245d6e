/*
 * Fixes, at construction, the one event type a listener reacts to.
 */
package app.events

abstract class BaseEventListener protected constructor(val event: EventType) : Listener
