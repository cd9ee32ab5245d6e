/*
 * Implements FremdbankenService over HTTP. Retrofit turns the private RestClient interface into a
 * client, and each public method forwards its arguments to one REST call, wrapping the caller's
 * ResultCallback2. Calls with known error replies wrap it through CallbackErrorMapper.mapErrors
 * plus the matching *Errors object, which registers status and key pairs; plain loads use
 * ResultCallbackAdapter, and synchronize uses SynchronizeCallback. Results arrive only through the
 * callback, and the class keeps no state beyond the client.
 */
package de.prirovik.ihb.bankingapp.fremdbanken

import de.prirovik.ihb.bankingapp.CallbackErrorMapper
import de.prirovik.ihb.bankingapp.callback.ResultCallback2
import de.prirovik.ihb.bankingapp.callback.ResultCallbackAdapter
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
import de.prirovik.ihb.bankingapp.date.DateParam

import retrofit.Callback
import retrofit.RestAdapter
import retrofit.http.Body
import retrofit.http.DELETE
import retrofit.http.GET
import retrofit.http.POST
import retrofit.http.Path
import retrofit.http.Query

class HttpFremdbankenService(restAdapter: RestAdapter) : FremdbankenService {

    private interface RestClient {

        @POST("/fremdbanken/bankverbindungen")
        fun createBankverbindung(@Body input: BankverbindungAnlegenInput,
                                 callback: Callback<ProzessId>)

        @GET("/fremdbanken/dienstleister")
        fun loadDienstleisterList(@Query("suche") suche: String,
                                  callback: Callback<DienstleisterList>)

        @GET("/fremdbanken/dienstleister/{dienstleisterId}")
        fun loadDienstleisterDetails(@Path("dienstleisterId") dienstleisterId: String,
                                     callback: Callback<DienstleisterDetails>)

        @DELETE("/fremdbanken/bankverbindungen/{bankverbindungId}")
        fun deleteBankverbindung(@Path("bankverbindungId") bankverbindungId: String,
                                 callback: Callback<NoContent>)

        @GET("/fremdbanken/prozesse/{prozessId}")
        fun loadProzess(@Path("prozessId") prozessId: String,
                        callback: Callback<Prozess>)

        @POST("/fremdbanken/bankverbindungen/{bankverbindungId}")
        fun changeBankverbindungPin(@Path("bankverbindungId") bankverbindungId: String,
                                    @Body input: PinAendernInput,
                                    callback: Callback<ProzessId>)

        @GET("/fremdbanken/konten")
        fun loadKonten(callback: Callback<FremdKonten>)

        @GET("/fremdbanken/bankverbindungen")
        fun loadBankverbindungen(callback: Callback<FremdBankverbindungen>)

        /**
         * offset, limit and suche are nullable; Retrofit leaves out a query parameter whose value
         * is null, so fetchUmsaetze sends no suche.
         */
        @GET("/fremdbanken/konten/{kontoId}/umsaetze")
        fun loadUmsaetze(@Path("kontoId") kontoId: String,
                         @Query("datumMin") datumMin: String,
                         @Query("datumMax") datumMax: String,
                         @Query("offset") offset: Int?,
                         @Query("limit") limit: Int?,
                         @Query("suche") suche: String?,
                         callback: Callback<FremdUmsaetze>)

        /**
         * Sends the empty string as its body. The reply is a process id, or a 204 that
         * SynchronizeCallback turns into the keineDaten error.
         */
        @POST("/fremdbanken/synchronisierung")
        fun synchronize(@Body empty: String, callback: Callback<ProzessId>)

    }

    /**
     * Created once per service from the given RestAdapter, which supplies the endpoint and
     * conversion for every RestClient call.
     */
    private val restClient = restAdapter.create(RestClient::class.java)

    /**
     * Unlike the calls further down, these loads and searchDienstleister register no status and
     * key pairs and wrap the callback in ResultCallbackAdapter.
     */
    override fun loadKonten(callback: ResultCallback2<FremdKonten>) {
        restClient.loadKonten(ResultCallbackAdapter(callback))
    }

    override fun loadBankverbindungen(callback: ResultCallback2<FremdBankverbindungen>) {
        restClient.loadBankverbindungen(ResultCallbackAdapter(callback))
    }

    /**
     * Builds the icon address from a fixed absolute base plus iconId as given, without going
     * through restClient, so it does not follow the RestAdapter's endpoint.
     */
    override fun getIconUrl(iconId: String) = "https://banking.example/banking-app-backend/services/rest/v1/fremdbanken/dienstleister/icons/${iconId}"

    override fun searchDienstleister(suche: String, callback: ResultCallback2<DienstleisterList>) {
        restClient.loadDienstleisterList(suche, ResultCallbackAdapter(callback))
    }

    /**
     * The four calls starting here pass an object's registerErrors as a function reference, so
     * mapErrors can apply the call-specific status and key pairs to the callback it builds.
     */
    override fun loadDienstleisterDetails(dienstleisterId: String, callback: ResultCallback2<DienstleisterDetails>) {
        restClient.loadDienstleisterDetails(
                dienstleisterId,
                CallbackErrorMapper.mapErrors(callback, DienstleisterDetailsErrors::registerErrors))
    }

    override fun createBankverbindung(input: BankverbindungAnlegenInput, callback: ResultCallback2<ProzessId>) {
        restClient.createBankverbindung(
                input,
                CallbackErrorMapper.mapErrors(callback, CreateBankverbindungErrors::registerErrors))
    }

    override fun deleteBankverbindung(bankverbindungId: String, callback: ResultCallback2<NoContent>) {
        restClient.deleteBankverbindung(
                bankverbindungId,
                CallbackErrorMapper.mapErrors(callback, DeleteBankverbindungErrors::registerErrors))
    }

    override fun loadProzess(prozessId: String, callback: ResultCallback2<Prozess>) {
        restClient.loadProzess(prozessId, CallbackErrorMapper.mapErrors(callback, ProzessErrors::registerErrors))
    }

    override fun changeBankverbindungPin(bankverbindungId: String, input: PinAendernInput, callback: ResultCallback2<ProzessId>) {
        restClient.changeBankverbindungPin(
                bankverbindungId,
                input,
                CallbackErrorMapper.mapErrors(callback, PinChangeErrors::registerErrors))
    }

    /**
     * Passes null for suche, so the request carries no search parameter; paging is fixed inside
     * loadUmsaetze.
     */
    override fun fetchUmsaetze(kontoId: String, datumMin: DateParam, datumMax: DateParam, callback: ResultCallback2<FremdUmsaetze>) {
        loadUmsaetze(
                kontoId,
                datumMin,
                datumMax,
                null,
                callback)
    }

    /**
     * Formats both dates with DateParam.format and always requests offset 0 with limit 5000, so
     * each call asks for a single page of up to 5000 transactions.
     */
    private fun loadUmsaetze(
            kontoId: String,
            datumMin: DateParam,
            datumMax: DateParam,
            suche: String?,
            callback: ResultCallback2<FremdUmsaetze>) {
        restClient.loadUmsaetze(
                kontoId,
                datumMin.format(),
                datumMax.format(),
                0,
                5000,
                suche,
                ResultCallbackAdapter(callback))
    }

    /**
     * Passes the caller's callback twice: SynchronizeCallback keeps it to report the 204 case
     * directly, and hands it to ErrorAwareCallback as the delegate for every other outcome.
     */
    override fun synchronize(callback: ResultCallback2<ProzessId>) {
        restClient.synchronize("", SynchronizeCallback(callback, callback))
    }

}
