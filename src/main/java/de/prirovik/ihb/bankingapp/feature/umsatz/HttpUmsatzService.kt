/*
 * Implements UmsatzService over a Retrofit 1 RestAdapter, turning Iban, CalendarDate, Money and
 * Buchungsart values into the strings the account turnover endpoints expect. A date query runs
 * through getUmsaetzeFiltered and fetchUmsaetze to a GET on the turnover path. A search is posted
 * to the welredex path and answers with a FreigabeVerfahren, and its results are read with a GET
 * on that same path. Each call wraps its ResultCallback2 in an error-mapping callback that
 * registers a 400 INVALID_VALUE mapping.
 */
package de.prirovik.ihb.bankingapp.feature.umsatz

import app.callbacks.ResultCallback2
import app.date.CalendarDate
import app.di.createRequest
import app.errors.ErrorCodeMappingCallback
import app.errors.FreigabeErrorCallback
import app.errors2.ErrorCodes
import app.finance.Iban
import app.finance.Money
import de.prirovik.ihb.bankingapp.json.Buchungsart
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.Umsaetze
import retrofit.Callback
import retrofit.RestAdapter
import retrofit.client.Response
import retrofit.http.Body
import retrofit.http.GET
import retrofit.http.POST
import retrofit.http.Path
import retrofit.http.Query

class HttpUmsatzService(restAdapter: RestAdapter) : UmsatzService {

    /**
     * Retrofit proxy, created once from the adapter in init; every request in this class goes
     * through it.
     */
    private val restClient: RestClient

    init {
        this.restClient = restAdapter.create(RestClient::class.java)
    }

    override fun getUmsaetzeByDate(iban: Iban, datumMin: CalendarDate, datumMax: CalendarDate,
                                   callback: ResultCallback2<Umsaetze>) {
        // Asks for SOLL_UND_HABEN with null amounts and search terms; Retrofit 1 drops null query
        // values, so only the IBAN, date range and buchungsart reach the server.
        getUmsaetzeFiltered(iban, datumMin, datumMax, Buchungsart.SOLL_UND_HABEN, null, null,
                null, callback)
    }

    /**
     * Dates become ISO strings via toIsoString, amounts plain text via formatPlain, and
     * buchungsart its enum name; a null Money stays null, which leaves that bound out of the
     * request.
     */
    fun getUmsaetzeFiltered(iban: Iban, datumMin: CalendarDate, datumMax: CalendarDate,
                            buchungsart: Buchungsart, betragMin: Money?, betragMax: Money?,
                            suchbegriffe: String?,
                            callback: ResultCallback2<Umsaetze>) {
        // Values are passed on by position, so they line up with the query order of loadUmsaetze
        fetchUmsaetze(iban.value, datumMin.toIsoString(), datumMax.toIsoString(), buchungsart.name,
                betragMin?.formatPlain(), betragMax?.formatPlain(), suchbegriffe, callback)
    }

    override fun searchUmsaetze(iban: Iban, datumMin: CalendarDate,
                                datumMax: CalendarDate, buchungsart: Buchungsart,
                                betragMin: Money?,
                                betragMax: Money?, suchbegriffe: String?,
                                callback: ResultCallback2<FreigabeVerfahren>) {
        // Sends the same filters as query parameters as loadUmsaetze, but as a POST to the
        // welredex path; FreigabeVerfahrenCallback turns the answer into an approval procedure or
        // an error.
        restClient.createWelredex("", iban.value, datumMin.toIsoString(), datumMax.toIsoString(),
                buchungsart.name, betragMin?.formatPlain(), betragMax?.formatPlain(),
                suchbegriffe, FreigabeVerfahrenCallback(callback))
    }

    override fun getWelredexResults2(iban: Iban, callback: ResultCallback2<Umsaetze>) {
        // Registers the same 400 mapping as UmsaetzeCallback, inline through createRequest instead
        // of a subclass.
        restClient.getWelredexResults(iban.value, createRequest(callback) {
            addPrimaryError(400, "INVALID_VALUE", ErrorCodes.invalidValue)
        })
    }

    /**
     * Arguments go to loadUmsaetze in order, so the values that arrive as suchbegriffe, betragVon
     * and betragBis become the betragMin, betragMax and suchbegriffe queries; getUmsaetzeFiltered
     * relies on this order.
     */
    private fun fetchUmsaetze(iban: String, zeitraumVon: String?, zeitraumBis: String?,
                              suchmodus: String, suchbegriffe: String?, betragVon: String?,
                              betragBis: String?,
                              callback: ResultCallback2<Umsaetze>) {
        restClient.loadUmsaetze(iban, zeitraumVon, zeitraumBis, suchmodus, suchbegriffe, betragVon, betragBis,
                UmsaetzeCallback(callback))
    }

    /**
     * In Retrofit 1, methods with a Callback parameter return nothing and run asynchronously,
     * handing the parsed body or the error to the callback.
     */
    private interface RestClient {
        @GET("/konten/{iban}/umsaetze")
        fun loadUmsaetze(@Path("iban") iban: String, @Query("datumMin") datumMin: String?,
                         @Query("datumMax") datumMax: String?, @Query("buchungsart") buchungsart: String,
                         @Query("betragMin") betragMin: String?, @Query("betragMax") betragMax: String?,
                         @Query("suchbegriffe") suchbegriffe: String?,
                         callback: Callback<Umsaetze>)

        @GET("/konten/{iban}/welredex")
        fun getWelredexResults(@Path("iban") iban: String, callback: Callback<Umsaetze>)

        /**
         * Takes the filter in the query string, like loadUmsaetze; a GET on the same path returns
         * Umsaetze instead.
         */
        @POST("/konten/{iban}/welredex")
        fun createWelredex(@Body empty: String, @Path("iban") iban: String,
                              @Query("datumMin") datumMin: String?,
                              @Query("datumMax") datumMax: String?,
                              @Query("buchungsart") buchungsart: String,
                              @Query("betragMin") betragMin: String?,
                              @Query("betragMax") betragMax: String?,
                              @Query("suchbegriffe") suchbegriffe: String?,
                              callback: Callback<FreigabeVerfahren>)
    }

    /**
     * Registers a 400 response with code INVALID_VALUE as ErrorCodes.invalidValue; success passes
     * the parsed Umsaetze to the base class unchanged.
     */
    private class UmsaetzeCallback constructor(callback: ResultCallback2<Umsaetze>) : ErrorCodeMappingCallback<Umsaetze>(callback) {

        override fun registerErrors() {
            addPrimaryError(400, "INVALID_VALUE", ErrorCodes.invalidValue)
        }

        override fun success(t: Umsaetze?, response: Response) {
            super.success(t, response)
        }
    }

    /**
     * Keeps its own reference to the result callback, because a 204 answer is reported to it
     * directly instead of going through the base class.
     */
    private class FreigabeVerfahrenCallback constructor(private val resultCallback: ResultCallback2<FreigabeVerfahren>) : FreigabeErrorCallback(resultCallback) {
        override fun success(t: FreigabeVerfahren?, response: Response) {
            // A 204 answer has no body, so instead of succeeding with null the caller gets
            // ErrorCodes.TurnoverErrors.freigabeNichtNotwendig; any other success status passes
            // the parsed FreigabeVerfahren on.
            if (response.status == 204) {
                resultCallback.onError(ErrorCodes.TurnoverErrors.freigabeNichtNotwendig)
            } else {
                super.success(t, response)
            }
        }

        override fun registerErrors() {
            addPrimaryError(400, "INVALID_VALUE", ErrorCodes.invalidValue)
        }

    }
}
