/*
 * Talks to the backend's external-bank endpoints over Retrofit 1: each public method forwards its
 * arguments to a matching call on the private RestClient interface and wraps the caller's
 * ResultCallback2 in a Retrofit Callback. Plain reads use createCallbackRequest, while endpoints
 * with known server error codes pass createRequest one of the private error-mapping objects. Those
 * objects register HTTP status and server code pairs to translate into ErrorCodes values.
 * Synchronization bypasses both helpers through SynchronizeCallback so that a 204 can be turned
 * into an error. Every request is asynchronous, and results arrive only through the callbacks.
 */
package de.prirovik.ihb.bankingapp.feature.fremdbanken

import app.di.createCallbackRequest
import app.di.createRequest
import app.errors2.ErrorCodes
import app.date.CalendarDate
import app.callbacks.ResultCallback2
import app.errors.ErrorCodeMappingCallback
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
import retrofit.Callback
import retrofit.RestAdapter
import retrofit.client.Response
import retrofit.http.Body
import retrofit.http.DELETE
import retrofit.http.GET
import retrofit.http.POST
import retrofit.http.Path
import retrofit.http.Query

@Suppress("DefaultLocale", "unused")
class HttpFremdbankenService(restAdapter: RestAdapter) : FremdbankenService {
    /**
     * Retrofit builds a runtime implementation of RestClient from its annotations, and the paths
     * there are resolved against the adapter's endpoint, so the adapter decides the server and
     * shared request setup.
     */
    private val restClient = restAdapter.create(RestClient::class.java)

    @Suppress("SameParameterValue")
    private fun fetchUmsaetze(kontoId: String, datumMin: CalendarDate, datumMax: CalendarDate, suche: String?, callback: ResultCallback2<FremdUmsaetze>) {
        restClient.loadUmsaetze(kontoId,
                datumMin.toIsoString(), datumMax.toIsoString(),
                0, 5000, suche,
                createCallbackRequest(callback))
    }

    override fun loadKonten(callback: ResultCallback2<FremdKonten>) {
        // Endpoints without endpoint-specific errors only wrap the callback in the default
        // error handling.
        restClient.loadKonten(createCallbackRequest(callback))
    }

    override fun loadDienstleisterList(suche: String, callback: ResultCallback2<DienstleisterList>) {
        // The search text is sent as the suche query parameter, with no endpoint-specific error
        // mapping.
        restClient.loadDienstleisterList(suche, createCallbackRequest(callback))
    }

    override fun createBankverbindung(input: BankverbindungAnlegenInput, callback: ResultCallback2<ProzessId>) {
        // Maps a 400 with ANZAHL_ZUGANGSDATEN_FALSCH and a 404 with DIENSTLEISTER_NICHT_GEFUNDEN
        // to app error codes; other failures use the default handling of createRequest.
        restClient.createBankverbindung(input, createRequest(callback, BankverbindungProzessErrors))
    }

    override fun changeBankverbindungPin(bankverbindungId: String, input: PinAendernInput, callback: ResultCallback2<ProzessId>) {
        // Uses the same 400/404 mapping as deletion, typed for a ProzessId result.
        restClient.changeBankverbindungPin(bankverbindungId, input, createRequest(callback, BankverbindungAenderungErrors))
    }

    override fun loadBankverbindungen(callback: ResultCallback2<FremdBankverbindungen>) {
        restClient.loadBankverbindungen(createCallbackRequest(callback))
    }

    override fun deleteBankverbindung(bankverbindungId: String, callback: ResultCallback2<NoContent>) {
        restClient.deleteBankverbindung(bankverbindungId, createRequest(callback, BankverbindungDeleteErrors))
    }

    override fun loadDienstleisterDetails(dienstleisterId: String, callback: ResultCallback2<DienstleisterDetails>) {
        restClient.loadDienstleisterDetails(dienstleisterId, createRequest(callback, DienstleisterDetailsErrors))
    }

    override fun loadUmsaetze(kontoId: String, datumMin: CalendarDate, datumMax: CalendarDate, callback: ResultCallback2<FremdUmsaetze>) {
        // Delegates without a search term, so the request carries only the account path and the
        // date range.
        fetchUmsaetze(kontoId, datumMin, datumMax, null, callback)
    }

    override fun synchronize(callback: ResultCallback2<ProzessId>) {
        // The same callback is passed as success target and as error target, so mapped errors and
        // results both reach the caller through it.
        restClient.synchronize("", SynchronizeCallback(callback, callback))
    }

    override fun getIconUrl(iconId: String): String {
        // Only formats a string and makes no request; iconId is inserted as is, without URL
        // encoding.
        return "https://banking-backend.example/banking-app-backend/services/rest/v1/fremdbanken/dienstleister/icons/$iconId"
    }

    override fun loadProzess(prozessId: String, callback: ResultCallback2<Prozess>) {
        restClient.loadProzess(prozessId, createRequest(callback, ProzessErrors))
    }

    /**
     * Each of these objects is a function value, delegated to a lambda, that registers status and
     * server-code pairs on the ErrorCodeMappingCallback it is given. Its type parameter must match
     * the result type of the endpoint it serves.
     */
    private object BankverbindungProzessErrors : (ErrorCodeMappingCallback<ProzessId>) -> Unit by { builder ->
        val errors = ErrorCodes

        builder.addPrimaryError(400, "ANZAHL_ZUGANGSDATEN_FALSCH", errors.anzahlZugangsdatenFalsch())
        builder.addPrimaryError(404, "DIENSTLEISTER_NICHT_GEFUNDEN", errors.dienstleisterNichtGefunden())
    }

    /**
     * Registers the same pairs as BankverbindungDeleteErrors; a separate object is still needed
     * because the callback type differs (ProzessId versus NoContent).
     */
    private object BankverbindungAenderungErrors : (ErrorCodeMappingCallback<ProzessId>) -> Unit by { builder ->
        val errors = ErrorCodes

        builder.addPrimaryError(400, "KEINE_BANKVERBINDUNG_ANGELEGT", errors.keineBankverbindungAngelegt())
        builder.addPrimaryError(404, "BANKVERBINDUNG_NICHT_GEFUNDEN", errors.bankverbindungNichtGefunden())
    }

    private object BankverbindungDeleteErrors : (ErrorCodeMappingCallback<NoContent>) -> Unit by { builder ->
        val errors = ErrorCodes

        builder.addPrimaryError(400, "KEINE_BANKVERBINDUNG_ANGELEGT", errors.keineBankverbindungAngelegt())
        builder.addPrimaryError(404, "BANKVERBINDUNG_NICHT_GEFUNDEN", errors.bankverbindungNichtGefunden())
    }

    /**
     * Only a 404 with DIENSTLEISTER_NICHT_GEFUNDEN is mapped here.
     */
    private object DienstleisterDetailsErrors : (ErrorCodeMappingCallback<DienstleisterDetails>) -> Unit by { builder ->
        val errors = ErrorCodes

        builder.addPrimaryError(404, "DIENSTLEISTER_NICHT_GEFUNDEN", errors.dienstleisterNichtGefunden())
    }

    private object ProzessErrors : (ErrorCodeMappingCallback<Prozess>) -> Unit by { builder ->
        val errors = ErrorCodes

        builder.addPrimaryError(404, "PROZESS_NICHT_GEFUNDEN", errors.prozessNichtGefunden())
    }

    /**
     * Unlike the other endpoints, synchronize needs a custom success path, so it subclasses
     * ErrorCodeMappingCallback directly instead of going through createRequest.
     */
    private class SynchronizeCallback(private val callback: ResultCallback2<ProzessId>, errorCallback: ResultCallback2<ProzessId>) : ErrorCodeMappingCallback<ProzessId>(errorCallback) {
        /**
         * Registers the same two mappings as the PIN change and deletion endpoints, here through
         * the subclass hook instead of a lambda.
         */
        override fun registerErrors() {
            val errors = ErrorCodes

            addPrimaryError(400, "KEINE_BANKVERBINDUNG_ANGELEGT", errors.keineBankverbindungAngelegt())
            addPrimaryError(404, "BANKVERBINDUNG_NICHT_GEFUNDEN", errors.bankverbindungNichtGefunden())
        }

        /**
         * A 204 carries no body, so the id would be null; the error from ErrorCodes.keinInhalt()
         * is reported instead of passing null to the base handler.
         */
        override fun success(id: ProzessId?, response: Response) {
            // A 204 response carries no ProzessId
            if (response.status == 204) {
                // Because synchronize passes one object as both callback and errorCallback, this
                // error reaches the same listener as every other outcome.
                callback.onError(ErrorCodes.keinInhalt())
            } else {
                // Any other success status goes to the base class with the parsed id.
                super.success(id, response)
            }
        }
    }

    /**
     * Each method takes a Retrofit Callback as its last parameter, which makes Retrofit run the
     * call asynchronously and deliver the parsed body or the failure to that callback.
     */
    private interface RestClient {
        @GET("/fremdbanken/dienstleister")
        fun loadDienstleisterList(@Query("suche") suche: String, callback: Callback<DienstleisterList>)

        @GET("/fremdbanken/dienstleister/{dienstleisterId}")
        fun loadDienstleisterDetails(@Path("dienstleisterId") dienstleisterId: String, callback: Callback<DienstleisterDetails>)

        @GET("/fremdbanken/konten")
        fun loadKonten(callback: Callback<FremdKonten>)

        /**
         * offset and limit are nullable, but fetchUmsaetze always supplies both.
         */
        @GET("/fremdbanken/konten/{kontoId}/umsaetze")
        fun loadUmsaetze(@Path("kontoId") kontoId: String, @Query("datumMin") datumMin: String, @Query("datumMax") datumMax: String, @Query("offset") offset: Int?, @Query("limit") limit: Int?, @Query("suche") suche: String?,
                         callback: Callback<FremdUmsaetze>)

        @GET("/fremdbanken/bankverbindungen")
        fun loadBankverbindungen(callback: Callback<FremdBankverbindungen>)

        @POST("/fremdbanken/bankverbindungen")
        fun createBankverbindung(@Body input: BankverbindungAnlegenInput, callback: Callback<ProzessId>)

        @DELETE("/fremdbanken/bankverbindungen/{bankverbindungId}")
        fun deleteBankverbindung(@Path("bankverbindungId") bankverbindungId: String, callback: Callback<NoContent>)

        /**
         * Changing the PIN is a POST to the connection's own resource path, with the new data as
         * the request body.
         */
        @POST("/fremdbanken/bankverbindungen/{bankverbindungId}")
        fun changeBankverbindungPin(@Path("bankverbindungId") bankverbindungId: String, @Body input: PinAendernInput, callback: Callback<ProzessId>)

        @POST("/fremdbanken/synchronisierung")
        fun synchronize(@Body empty: String, callback: Callback<ProzessId>)

        @GET("/fremdbanken/prozesse/{prozessId}")
        fun loadProzess(@Path("prozessId") prozessId: String, callback: Callback<Prozess>)
    }
}
