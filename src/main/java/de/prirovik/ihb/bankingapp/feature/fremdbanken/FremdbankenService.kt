/*
 * Declares the calls for other-bank connections. All of them are asynchronous through
 * ResultCallback2 except getIconUrl, which returns at once. Calls that start work on the bank side
 * answer only with a ProzessId, and the outcome is read later through loadProzess.
 */
package de.prirovik.ihb.bankingapp.feature.fremdbanken

import app.callbacks.ResultCallback2
import app.date.CalendarDate
import de.prirovik.ihb.bankingapp.json.NoContent
import de.prirovik.ihb.bankingapp.json.fremdbanken.BankverbindungAnlegenInput
import de.prirovik.ihb.bankingapp.json.fremdbanken.DienstleisterDetails
import de.prirovik.ihb.bankingapp.json.fremdbanken.DienstleisterList
import de.prirovik.ihb.bankingapp.json.fremdbanken.FremdBankverbindungen
import de.prirovik.ihb.bankingapp.json.fremdbanken.FremdKonten
import de.prirovik.ihb.bankingapp.json.fremdbanken.FremdUmsaetze
import de.prirovik.ihb.bankingapp.json.fremdbanken.PinAendernInput
import de.prirovik.ihb.bankingapp.json.fremdbanken.Prozess
import de.prirovik.ihb.bankingapp.json.fremdbanken.ProzessId

/**
 * Bank connections to other banks: their accounts and transactions, the service providers and
 * the background processes that create, change or synchronize a connection.
 */
interface FremdbankenService {
    fun loadKonten(callback: ResultCallback2<FremdKonten>)

    /**
     * suche is the search text that filters the provider list.
     */
    fun loadDienstleisterList(suche: String, callback: ResultCallback2<DienstleisterList>)

    /**
     * Answers with a process id, not with the new connection. Poll loadProzess for the outcome.
     */
    fun createBankverbindung(input: BankverbindungAnlegenInput, callback: ResultCallback2<ProzessId>)

    /**
     * Names the connection by bankverbindungId and, like create, returns only a process id.
     */
    fun changeBankverbindungPin(bankverbindungId: String, input: PinAendernInput, callback: ResultCallback2<ProzessId>)

    fun loadBankverbindungen(callback: ResultCallback2<FremdBankverbindungen>)

    /**
     * Success carries no content.
     */
    fun deleteBankverbindung(bankverbindungId: String, callback: ResultCallback2<NoContent>)

    fun loadDienstleisterDetails(dienstleisterId: String, callback: ResultCallback2<DienstleisterDetails>)

    fun loadUmsaetze(kontoId: String, datumMin: CalendarDate, datumMax: CalendarDate, callback: ResultCallback2<FremdUmsaetze>)

    /**
     * Covers all connections and answers with one process id to follow.
     */
    fun synchronize(callback: ResultCallback2<ProzessId>)

    /**
     * Only builds the address. Nothing is loaded, so no callback is needed.
     */
    fun getIconUrl(iconId: String): String

    fun loadProzess(prozessId: String, callback: ResultCallback2<Prozess>)
}
