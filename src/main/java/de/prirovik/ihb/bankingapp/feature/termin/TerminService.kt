package de.prirovik.ihb.bankingapp.feature.termin

import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.json.BeraterKompaktList
import de.prirovik.ihb.bankingapp.json.Beratungsthema
import de.prirovik.ihb.bankingapp.json.Beratungsthemen
import de.prirovik.ihb.bankingapp.json.Filiale
import de.prirovik.ihb.bankingapp.json.Filialen
import de.prirovik.ihb.bankingapp.json.FreieTermine
import de.prirovik.ihb.bankingapp.json.NoContent
import de.prirovik.ihb.bankingapp.json.TerminBuchungInput
import de.prirovik.ihb.bankingapp.json.TerminBuchungResponse
import de.prirovik.ihb.bankingapp.json.TerminDetails
import de.prirovik.ihb.bankingapp.json.TerminListe
import de.prirovik.ihb.bankingapp.json.TerminStornierungInput
import de.prirovik.ihb.bankingapp.json.TerminSuchparameterInput

/**
 * Appointment calls; every result and error is delivered through the given callback, not returned.
 */
interface TerminService {

    /**
     * holt die Details zu dem übergebenen Termin
     */
    fun getTermin(terminId: String, callback: ResultCallback2<TerminDetails>)

    /**
     * Listet alle vereinbarten Termine im angegebenen Zeitraum auf.
     *
     * @param fruehestesTermindatum  frühestes Termindatum
     * @param spaetestesTermindatum spätestes Termindatum
     */
    fun listTermine(
        fruehestesTermindatum: String,
        spaetestesTermindatum: String,
        callback: ResultCallback2<TerminListe>
    )

    /**
     * Diese ruft freie Termine gemäß den Suchparametern bei der Filiale ab
     */
    fun searchTermine(
        suchparameter: TerminSuchparameterInput,
        callback: ResultCallback2<FreieTermine>
    )

    // Bucht einen Termin
    fun bookTermin(
        input: TerminBuchungInput,
        callback: ResultCallback2<TerminBuchungResponse>
    )

    /**
     * Diese listet alle Beratungsthemen auf.
     */
    fun loadBeratungsthemen(callback: ResultCallback2<Beratungsthemen>)

    /**
     * Diese ermittelt alle Filialen, die das Thema betreuen.
     *
     * @param thema das Thema nach dem gefiltert werden soll
     */
    fun loadFilialen(
        thema: Beratungsthema,
        callback: ResultCallback2<Filialen>
    )

    /**
     * Diese ermittelt alle Berater, die das Thema betreuen.
     *
     * @param thema das Thema nach dem gefiltert werden soll
     */
    fun loadBerater(
        thema: Beratungsthema,
        filiale: Filiale,
        callback: ResultCallback2<BeraterKompaktList>
    )

    /**
     * Storniert einen Termin.
     *
     * @param terminId        Identifier des Termins
     * @param input           Angaben zur Stornierung
     */
    fun cancelTermin(
        terminId: String,
        input: TerminStornierungInput,
        callback: ResultCallback2<NoContent>
    )
}
