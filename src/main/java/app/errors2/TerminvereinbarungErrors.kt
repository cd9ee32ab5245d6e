/*
 * Error codes for booking an appointment, group Kontakt.Terminvereinbarung: empty list; branch,
 * advisory topic, advisor, free slot or appointment not found; free slots not searched;
 * appointment not available.
 */
package app.errors2

interface TerminvereinbarungErrors {
    companion object codes {
        val emptyList = ErrorCodes.create("Kontakt.Terminvereinbarung", "EmptyList")
        val filialeNichtGefunden = ErrorCodes.create("Kontakt.Terminvereinbarung", "FilialeNichtGefunden")
        val beratungsthemaNichtGefunden = ErrorCodes.create("Kontakt.Terminvereinbarung", "BeratungsthemaNichtGefunden")
        val beraterNichtGefunden = ErrorCodes.create("Kontakt.Terminvereinbarung", "BeraterNichtGefunden")
        val freieTermineNichtGesucht = ErrorCodes.create("Kontakt.Terminvereinbarung", "FreieTermineNichtGesucht")
        val freierTerminNichtGefunden = ErrorCodes.create("Kontakt.Terminvereinbarung", "FreierTerminNichtGefunden")
        /**
         * Same code name as TerminuebersichtErrors.terminNichtVerfuegbar, but under group
         * Kontakt.Terminvereinbarung.
         */
        val terminNichtVerfuegbar = ErrorCodes.create("Kontakt.Terminvereinbarung", "TerminNichtVerfuegbar")
        val terminNichtGefunden = ErrorCodes.create("Kontakt.Terminvereinbarung", "TerminNichtGefunden")
    }
}
