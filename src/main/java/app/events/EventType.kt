/*
 * Event kinds that listeners subscribe to and notifications group.
 */
package app.events

enum class EventType {
    Kontostand,
    Umsaetze,
    Selbenor,
    OffeneTorsafen,
    Empfaenger,
    Zendetix,
    Termin,
    Nachricht
}
