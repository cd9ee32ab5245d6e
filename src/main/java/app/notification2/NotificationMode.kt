/*
 * Lists the eight combinations of details a notification may reveal and derives one of them from
 * three separate flags.
 */
package app.notification2

enum class NotificationMode {
	DISKRET,
	BETRAG_ONLY,
	EMPFAENGER_ONLY,
	KONTOSTAND_ONLY,
	BETRAG_AND_EMPFAENGER,
	BETRAG_AND_EMPFAENGER_AND_KONTOSTAND,
	BETRAG_AND_KONTOSTAND,
	EMPFAENGER_AND_KONTOSTAND;

	companion object Factory {
		/**
		 * The seven listed branches cover every combination with at least one flag true. The else
		 * branch is therefore reached only when all three flags are false, which yields DISKRET.
		 */
		fun fromFlags(betrag: Boolean, empfaenger: Boolean, kontostand: Boolean) = when {
			betrag && !empfaenger && !kontostand -> BETRAG_ONLY
			!betrag && empfaenger && !kontostand -> EMPFAENGER_ONLY
			!betrag && !empfaenger && kontostand -> KONTOSTAND_ONLY
			betrag && empfaenger && !kontostand -> BETRAG_AND_EMPFAENGER
			betrag && empfaenger && kontostand -> BETRAG_AND_EMPFAENGER_AND_KONTOSTAND
			betrag && !empfaenger && kontostand -> BETRAG_AND_KONTOSTAND
			!betrag && empfaenger && kontostand -> EMPFAENGER_AND_KONTOSTAND
			else -> DISKRET
		}
	}
}
