/*
 * Serves fixed appointment data for TerminService without any network access. A companion object
 * holds sample advisers, one branch with weekly opening hours, one appointment and its detail
 * view. Each service method hands AsyncRunner.runResult a ResultProducer: create builds or returns
 * a fixture, onFinish passes it to the callback's onSuccess, and onStart calls onCancelled. Most
 * parameters are ignored; only searchTermine reads the earliest search date, and only loadFilialen
 * branches on its input. Free slots are assembled by addFreierTermin, which formats date-time
 * strings and parses them into LocalDateTime.
 */
package app.demo

import app.callbacks.ResultCallback2
import app.date.CalendarDate
import app.errors2.ErrorCodes
import de.prirovik.ihb.bankingapp.feature.termin.TerminService
import de.prirovik.ihb.bankingapp.json.Berater
import de.prirovik.ihb.bankingapp.json.BeraterDetails
import de.prirovik.ihb.bankingapp.json.BeraterKompakt
import de.prirovik.ihb.bankingapp.json.BeraterKompaktList
import de.prirovik.ihb.bankingapp.json.Beratungsthema
import de.prirovik.ihb.bankingapp.json.Beratungsthemen
import de.prirovik.ihb.bankingapp.json.FilialAdresse
import de.prirovik.ihb.bankingapp.json.Filiale
import de.prirovik.ihb.bankingapp.json.Filialen
import de.prirovik.ihb.bankingapp.json.FreieTermine
import de.prirovik.ihb.bankingapp.json.FreierTermin
import de.prirovik.ihb.bankingapp.json.Geokoordinaten
import de.prirovik.ihb.bankingapp.json.NoContent
import de.prirovik.ihb.bankingapp.json.Oeffnungszeit
import de.prirovik.ihb.bankingapp.json.Termin
import de.prirovik.ihb.bankingapp.json.TerminBuchungInput
import de.prirovik.ihb.bankingapp.json.TerminBuchungResponse
import de.prirovik.ihb.bankingapp.json.TerminDetails
import de.prirovik.ihb.bankingapp.json.TerminListe
import de.prirovik.ihb.bankingapp.json.TerminOrt
import de.prirovik.ihb.bankingapp.json.TerminStornierungInput
import de.prirovik.ihb.bankingapp.json.TerminSuchparameterInput
import de.prirovik.ihb.bankingapp.json.WochenOeffnungszeiten
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.Locale

class MockTerminService : TerminService {
    /**
     * Companion properties initialize top to bottom, so termin and terminDetails must stay below
     * berater0Details, terminOrt and requiredDocuments, which they read. The helper functions can
     * be called from earlier initializers because they are functions, not properties.
     */
    companion object TerminFixtures {
        /**
         * Only terminDetails carries this list, as mitzubringendeUnterlagen; the list entry termin
         * has no such field.
         */
        private val requiredDocuments: List<String> = listOf("Personalausweis", "Finanzielle Unterlagen")
        /**
         * Its id matches berater0Details. It is the adviser for all five free slots and the first
         * entry in loadBerater.
         */
        private val berater0: BeraterKompakt = BeraterKompakt("Berater_0", "Bernd B. Rater")
        private val berater1: BeraterKompakt = BeraterKompakt("Berater_1", "Hans Müller")
        private val berater2: BeraterKompakt = BeraterKompakt("Berater_2", "Max Meyer")
        /**
         * Single source for the adviser in both appointment fixtures: termin gets it through
         * createBerater, and terminDetails uses it directly.
         */
        private val berater0Details: BeraterDetails = BeraterDetails(id = "Berater_0", anrede = "Herr", vorname = "Bernd B.", nachname = "Rater", beraterNummer = "12")
        /**
         * Monday has two intervals, 10:15:30–10:45:30 and 11:15:30–11:45:30, while every other day
         * has only the first one. The parsed LocalTime values keep the 30 seconds.
         */
        private val mondayHours: List<Oeffnungszeit> = listOf(createOeffnungszeit("10:15:30", "10:45:30"), createOeffnungszeit("11:15:30", "11:45:30"))
        private val tuesdayHours: List<Oeffnungszeit> = listOf(createOeffnungszeit("10:15:30", "10:45:30"))
        private val wednesdayHours: List<Oeffnungszeit> = listOf(createOeffnungszeit("10:15:30", "10:45:30"))
        private val thursdayHours: List<Oeffnungszeit> = listOf(createOeffnungszeit("10:15:30", "10:45:30"))
        private val fridayHours: List<Oeffnungszeit> = listOf(createOeffnungszeit("10:15:30", "10:45:30"))
        private val saturdayHours: List<Oeffnungszeit> = listOf(createOeffnungszeit("10:15:30", "10:45:30"))
        private val sundayHours: List<Oeffnungszeit> = listOf(createOeffnungszeit("10:15:30", "10:45:30"))
        private val weekHours: WochenOeffnungszeiten = WochenOeffnungszeiten(
            montag = mondayHours,
            dienstag = tuesdayHours,
            mittwoch = wednesdayHours,
            donnerstag = thursdayHours,
            freitag = fridayHours,
            samstag = saturdayHours,
            sonntag = sundayHours
        )
        /**
         * land is null, so the address carries no country; the coordinates are given as separate
         * longitude and latitude values.
         */
        private val filialeAdresse: FilialAdresse = FilialAdresse(
            strasseMitHausnummer = "Musterstraße 1",
            postleitzahl = "12345",
            ort = "Musterstadt",
            geokoordinaten = Geokoordinaten(laengengrad = 10.1531939, breitengrad = 50.6788758),
            land = null
        )
        /**
         * The only branch loadFilialen ever returns, and the same instance on every call.
         */
        private val filiale: Filiale = Filiale(
            id = "Filiale_1",
            name = "Musterstraße",
            adresse = filialeAdresse,
            wochenOeffnungszeiten = weekHours
        )
        /**
         * filiale is null, so the appointment location exists only as the free-text
         * kompletteAdresse. termin and terminDetails share this object.
         */
        private val terminOrt: TerminOrt = TerminOrt(
            kompletteAdresse = "Musterstraße 9, 12345 Musterstadt",
            filiale = null
        )
        /**
         * Copies vorname, nachname and beraterNummer; the id and anrede of the details are not
         * carried over.
         */
        private fun createBerater(details: BeraterDetails): Berater {
            return Berater(details.vorname, details.nachname, details.beraterNummer)
        }

        /**
         * LocalTime.parse expects ISO time text such as "10:15:30". A malformed string would throw
         * DateTimeParseException while the companion initializes.
         */
        private fun createOeffnungszeit(von: String, bis: String): Oeffnungszeit =
            Oeffnungszeit(LocalTime.parse(von), LocalTime.parse(bis))

        /**
         * Shares id, topic, adviser and times with terminDetails, so the list entry and the detail
         * view describe the same 30-minute appointment from 10:15:30 to 10:45:30.
         */
        private val termin: Termin = Termin(
            id = "TerminDetails_0",
            beratungsthemaBezeichnung = "Baufinanzierung",
            berater = createBerater(berater0Details),
            ort = terminOrt,
            start = LocalDateTime.parse("2017-11-15T10:15:30"),
            ende = LocalDateTime.parse("2017-11-15T10:45:30"),
            abgesagt = false
        )
        /**
         * Not cancelled, like the list entry, so the cancel flow can be reached from the detail
         * screen.
         */
        private val terminDetails: TerminDetails = TerminDetails(
            id = "TerminDetails_0",
            beratungsthemaBezeichnung = "Baufinanzierung",
            beraterDetails = berater0Details,
            ort = terminOrt,
            start = LocalDateTime.parse("2017-11-15T10:15:30"),
            ende = LocalDateTime.parse("2017-11-15T10:45:30"),
            abgesagt = false,
            mitzubringendeUnterlagen = requiredDocuments,
            baufinanzierungsZusatzdaten = null
        )
    }

    /**
     * terminId is not read; every id yields the same terminDetails.
     */
    override fun getTermin(
        terminId: String,
        callback: ResultCallback2<TerminDetails>
    ) {
        AsyncRunner.runResult(callback, object :
            AsyncRunner.ResultProducer<TerminDetails, ResultCallback2<TerminDetails>> {
            // Returns the shared companion instance, not a copy, so every caller gets the same
            // object.
            override fun create(): TerminDetails { return terminDetails }

            override fun onFinish(result: TerminDetails?, callback: ResultCallback2<TerminDetails>) {
                // The !! relies on the runner passing create's non-null result; a null here would
                // throw NullPointerException instead of reaching onError.
                callback.onSuccess(result!!)
            }

            override fun onStart(callback: ResultCallback2<TerminDetails>) {
                // The start hook reports onCancelled to the callback before any result is
                // delivered through onFinish.
                callback.onCancelled()
            }
        })
    }

    /**
     * The two date strings are not parsed or used, so any range returns the same single
     * appointment.
     */
    override fun listTermine(
        fruehestesTermindatum: String,
        spaetestesTermindatum: String,
        callback: ResultCallback2<TerminListe>
    ) {
        AsyncRunner.runResult(callback, object: AsyncRunner.ResultProducer<TerminListe, ResultCallback2<TerminListe>>
        {
            // A new list is built on each call, but it always holds the one shared termin.
            override fun create(): TerminListe  = TerminListe(listOf(termin))

            override fun onFinish(
                result: TerminListe?,
                callback: ResultCallback2<TerminListe>
            ) {
                // This is the only producer in this class that checks for null, reporting
                // ErrorCodes.unknownError instead of throwing through !!.
                if (result != null) {
                    callback.onSuccess(result)
                } else {
                    callback.onError(ErrorCodes.unknownError)
                }
            }

            override fun onStart(callback: ResultCallback2<TerminListe>) {
                callback.onCancelled()
            }
        })

    }

    /**
     * Returns five slots, all with berater0 and each lasting 30 minutes. Ids 0–2 fall on the first
     * date at 10:15, 12:15 and 13:15; id 3 falls on secondDate and id 4 on thirdDate, both at
     * 10:15.
     */
    override fun searchTermine(
        suchparameter: TerminSuchparameterInput,
        callback: ResultCallback2<FreieTermine>
    ) {
        AsyncRunner.runResult(callback,
            object : AsyncRunner.ResultProducer<FreieTermine, ResultCallback2<FreieTermine>> {
            override fun create(): FreieTermine {
                val slots = ArrayList<FreierTermin>()
                // fruehestesSuchdatum is the only part of suchparameter that is read; every other
                // search criterion has no effect on the slots.
                val firstDate = CalendarDate(suchparameter.fruehestesSuchdatum)

                // The explicit ids become "FreierTermin_0" through "FreierTermin_4", keeping the
                // slot ids distinct within one result.
                addFreierTermin(slots, 0, firstDate, 10, 15, 10, 45, berater0)
                addFreierTermin(slots, 1, firstDate, 12, 15, 12, 45, berater0)
                addFreierTermin(slots, 2, firstDate, 13, 15, 13, 45, berater0)

                // Each later date is derived from the one before, so thirdDate depends on
                // secondDate having been computed first.
                val secondDate = firstDate.plusDays(1)
                addFreierTermin(slots, 3, secondDate, 10, 15, 10, 45, berater0)

                val thirdDate = secondDate.plusDays(1)
                addFreierTermin(slots, 4, thirdDate, 10, 15, 10, 45, berater0)

                return FreieTermine(slots)
            }

            override fun onFinish(result: FreieTermine?, callback: ResultCallback2<FreieTermine>) {
                callback.onSuccess(result!!)
            }

            override fun onStart(callback: ResultCallback2<FreieTermine>) {
                callback.onCancelled()
            }
        })
    }

    /**
     * input is not read. The returned id "TerminDetails_0" equals the fixture's id, so a follow-up
     * getTermin shows the same appointment; getTermin ignores the id in any case.
     */
    override fun bookTermin(
        input: TerminBuchungInput,
        callback: ResultCallback2<TerminBuchungResponse>
    ) {
        AsyncRunner.runResult(callback, object: AsyncRunner.ResultProducer<TerminBuchungResponse, ResultCallback2<TerminBuchungResponse>> {
            override fun create(): TerminBuchungResponse {
                return TerminBuchungResponse("TerminDetails_0")
            }

            override fun onFinish(
                result: TerminBuchungResponse?,
                callback: ResultCallback2<TerminBuchungResponse>
            ) {
                callback.onSuccess(result!!)
            }

            override fun onStart(callback: ResultCallback2<TerminBuchungResponse>) {
                callback.onCancelled()
            }
        })
    }

    /**
     * Builds four topics with ids "1" to "4" on each call. None of these ids is "Thema_3", so
     * every topic from this list gets the one-branch result in loadFilialen.
     */
    override fun loadBeratungsthemen(callback: ResultCallback2<Beratungsthemen>) {
        AsyncRunner.runResult(callback, object : AsyncRunner.ResultProducer<Beratungsthemen,
                ResultCallback2<Beratungsthemen>> {
            override fun create(): Beratungsthemen {
                return Beratungsthemen(
                    beratungsthemen = listOf(
                        Beratungsthema("1", 30, "Kredit", false),
                        Beratungsthema("2", 60, "Baufinanzierung", true),
                        Beratungsthema("3", 15, "Altersvorsorge", false),
                        Beratungsthema("4", 30, "Geldanlage", false)
                    )
                )
            }

            override fun onFinish(
                result: Beratungsthemen?,
                callback: ResultCallback2<Beratungsthemen>
            ) {
                callback.onSuccess(result!!)
            }

            override fun onStart(callback: ResultCallback2<Beratungsthemen>) {
                callback.onCancelled()
            }
        })
    }

    /**
     * thema and filiale are not read; every request returns the same three advisers in a fixed
     * order.
     */
    override fun loadBerater(
        thema: Beratungsthema,
        filiale: Filiale,
        callback: ResultCallback2<BeraterKompaktList>
    ) {
        AsyncRunner.runResult(callback, object: AsyncRunner.ResultProducer<BeraterKompaktList,
                ResultCallback2<BeraterKompaktList>> {
            override fun create(): BeraterKompaktList {
                return BeraterKompaktList(listOf(berater0, berater1, berater2))
            }

            override fun onFinish(
                result: BeraterKompaktList?,
                callback: ResultCallback2<BeraterKompaktList>
            ) {
                callback.onSuccess(result!!)
            }

            override fun onStart(callback: ResultCallback2<BeraterKompaktList>) {
                callback.onCancelled()
            }
        })
    }

    /**
     * terminId and input are not read, and no fixture changes. Later getTermin and listTermine
     * calls still report abgesagt = false.
     */
    override fun cancelTermin(
        terminId: String,
        input: TerminStornierungInput,
        callback: ResultCallback2<NoContent>
    ) {
        AsyncRunner.runResult(callback, object : AsyncRunner.ResultProducer<NoContent, ResultCallback2<NoContent>> {
            override fun create(): NoContent {
                return NoContent()
            }

            override fun onFinish(result: NoContent?, callback: ResultCallback2<NoContent>) {
                callback.onSuccess(result!!)
            }

            override fun onStart(callback: ResultCallback2<NoContent>) {
                callback.onCancelled()
            }
        })
    }

    /**
     * Returns an empty branch list when the topic id is exactly "Thema_3", and the single sample
     * branch for any other id.
     */
    override fun loadFilialen(
        thema: Beratungsthema,
        callback: ResultCallback2<Filialen>
    ) {
        AsyncRunner.runResult(callback, object : AsyncRunner.ResultProducer<Filialen,
                ResultCallback2<Filialen>> {
            override fun create(): Filialen {
                // For example, a topic with id "Thema_3" gets Filialen with an empty list, while a
                // topic with id "2" gets a list holding filiale.
                if (thema.id == "Thema_3")
                    return Filialen(ArrayList())

                // A fresh list is built on each call, so callers get separate lists, but the
                // Filiale inside is the shared companion instance.
                val filialen = ArrayList<Filiale>()
                filialen.add(filiale)
                return Filialen(filialen)
            }

            override fun onFinish(result: Filialen?, callback: ResultCallback2<Filialen>) {
                callback.onSuccess(result!!)
            }

            override fun onStart(callback: ResultCallback2<Filialen>) {
                callback.onCancelled()
            }
        })
    }

    // Adds a free slot on the given date between the given start and end times.
    private fun addFreierTermin(
        list: MutableList<FreierTermin>,
        id: Int,
        gregorianDate: CalendarDate,
        startHour: Int,
        startMinute: Int,
        endHour: Int,
        endMinute: Int,
        vararg berater: BeraterKompakt
    ) {
        // For a date rendered as "2017-11-15" with 10 and 15, this yields "2017-11-15T10:15:00".
        // Seconds are always 0, and Locale.GERMANY keeps the digits ASCII whatever the device
        // locale is. The date text must be ISO yyyy-MM-dd, and hours and minutes must be in range,
        // or LocalDateTime.parse throws.
        val terminBeginn: String = "${gregorianDate.toIsoString()}" +
                String.format(Locale.GERMANY, "T%02d:%02d:%02d", startHour, startMinute, 0)
        // The end time is built the same way; nothing checks that it falls after the start.
        val terminEnde: String = "${gregorianDate.toIsoString()}" +
                String.format(Locale.GERMANY, "T%02d:%02d:%02d", endHour, endMinute, 0)

        // The vararg becomes a list. Every caller here passes exactly one adviser, so each slot
        // lists one BeraterKompakt.
        list.add(
            FreierTermin("FreierTermin_$id",
                LocalDateTime.parse(terminBeginn),
                LocalDateTime.parse(terminEnde),
                berater.toList()
            )
        )
    }
}
