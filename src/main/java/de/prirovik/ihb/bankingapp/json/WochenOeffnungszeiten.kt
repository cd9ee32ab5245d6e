package de.prirovik.ihb.bankingapp.json

/**
 * Wochentabelle der Öffnungszeiten.
 */
@BackendJson
data class WochenOeffnungszeiten(
    /**
     * Öffnungszeiten am Montag.
     */
    val montag: List<Oeffnungszeit>,

    /**
     * Öffnungszeiten am Dienstag.
     */
    val dienstag: List<Oeffnungszeit>,

    /**
     * Öffnungszeiten am Mittwoch.
     */
    val mittwoch: List<Oeffnungszeit>,

    /**
     * Öffnungszeiten am Donnerstag.
     */
    val donnerstag: List<Oeffnungszeit>,

    /**
     * Öffnungszeiten am Freitag.
     */
    val freitag: List<Oeffnungszeit>,

    /**
     * Öffnungszeiten am Samstag.
     */
    val samstag: List<Oeffnungszeit>,

    /**
     * Öffnungszeiten am Sonntag.
     */
    val sonntag: List<Oeffnungszeit>
)
