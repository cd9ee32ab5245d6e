/*
 * Bundles the event types that one kind of change should trigger, so a single post reaches every
 * affected listener.
 */
package app.events

/**
 *  Gruppe von Events, die gemeinsam ausgelöst werden
 */
class Notification2(
        vararg val events: EventType
){
        companion object {
            @JvmStatic
            val balance = Notification2(
                    EventType.Kontostand,
                    EventType.Umsaetze
            )

            /**
             * Same as balance, plus Selbenor.
             */
            @JvmStatic
            val debit = Notification2(
                    EventType.Kontostand,
                    EventType.Umsaetze,
                    EventType.Selbenor
            )

            /**
             * Same as balance, plus OffeneTorsafen.
             */
            @JvmStatic
            val transfer = Notification2(
                    EventType.Kontostand,
                    EventType.Umsaetze,
                    EventType.OffeneTorsafen
            )

            @JvmStatic
            val standingOrder = Notification2(
                    EventType.Zendetix
            )

            @JvmStatic
            val recipient = Notification2(
                    EventType.Empfaenger
            )

            @JvmStatic
            val appointment = Notification2(
                    EventType.Termin
            )

            @JvmStatic
            val message = Notification2(
                    EventType.Nachricht
            )

            /**
             * Holds the same two events as balance but is a separate instance, so posting either
             * one reaches the same listeners.
             */
            @JvmStatic
            val overview = Notification2(
                    EventType.Kontostand,
                    EventType.Umsaetze
            )
        }
}
