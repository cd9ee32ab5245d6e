/*
 * One error code, group Kontakt.Terminuebersicht, for an appointment not available.
 */
package app.errors2

interface TerminuebersichtErrors {
    companion object codes {
        val terminNichtVerfuegbar = ErrorCodes.create("Kontakt.Terminuebersicht", "TerminNichtVerfuegbar")
    }
}
