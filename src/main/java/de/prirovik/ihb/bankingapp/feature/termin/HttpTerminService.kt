/*
 * Implements TerminService over HTTP. A Retrofit RestClient proxy is built once from the
 * RestAdapter, and each service method forwards its arguments to one endpoint under /kontakt,
 * turning the caller's ResultCallback2 into a Retrofit Callback. Six of the eight calls go through
 * createRequest with a private report function that registers 400 error codes on an
 * ErrorCodeMappingCallback. listTermine uses createCallbackRequest and loadBeratungsthemen a
 * DefaultErrorCallback, neither with extra mappings. Results arrive only through the callbacks.
 */
package de.prirovik.ihb.bankingapp.feature.termin

import androidx.annotation.Keep
import app.callbacks.ResultCallback2
import app.di.createCallbackRequest
import app.di.createRequest
import app.errors.DefaultErrorCallback
import app.errors.ErrorCodeMappingCallback
import app.errors2.TerminuebersichtErrors
import app.errors2.TerminvereinbarungErrors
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
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import retrofit.Callback
import retrofit.RestAdapter
import retrofit.http.Body
import retrofit.http.GET
import retrofit.http.POST
import retrofit.http.Path
import retrofit.http.Query
import retrofit.http.RestMethod

internal class HttpTerminService(restAdapter: RestAdapter) : TerminService {

    /**
     * Retrofit builds the proxy from the interface annotations once, at construction; that one
     * instance serves every call.
     */
    private val restClient: RestClient = restAdapter.create(RestClient::class.java)

    /**
     * POSTs the search parameters as body to /kontakt/terminsuche; missing topic, branch or
     * adviser codes are mapped by reportSearchErrors.
     */
    override fun searchTermine(
        suchparameter: TerminSuchparameterInput,
        callback: ResultCallback2<FreieTermine>
    ) = restClient.sucheTermine(suchparameter, createRequest(callback, ::reportSearchErrors))

    /**
     * The terminId fills the path, e.g. terminId "T1" requests GET /kontakt/termine/T1.
     */
    override fun getTermin(terminId: String, callback: ResultCallback2<TerminDetails>) =
        restClient.ladeTermin(terminId, createRequest(callback, ::reportTerminErrors))

    /**
     * Sends the cancellation input as body of a DELETE to /kontakt/termine/{terminId}, which is
     * why RestClient declares BODY_DELETE.
     */
    override fun cancelTermin(
        terminId: String,
        input: TerminStornierungInput,
        callback: ResultCallback2<NoContent>
    ) = restClient.storniereTermin(
        terminId,
        input,
        createRequest(callback, ::reportCancelErrors)
    )

    /**
     * createCallbackRequest gets no report function, so no 400 codes are mapped for this call.
     */
    override fun listTermine(
        fruehestesTermindatum: String,
        spaetestesTermindatum: String,
        callback: ResultCallback2<TerminListe>
    ) = restClient.ladeTermine(fruehestesTermindatum, spaetestesTermindatum, createCallbackRequest(callback))

    /**
     * POSTs to /kontakt/termine, the same path listTermine GETs; the HTTP method alone picks the
     * endpoint.
     */
    override fun bookTermin(
        input: TerminBuchungInput,
        callback: ResultCallback2<TerminBuchungResponse>
    ) = restClient.terminBuchen(input, createRequest(callback, ::reportBookingErrors))

    override fun loadBeratungsthemen(callback: ResultCallback2<Beratungsthemen>) =
        restClient.ladeBeratungsthemen(DefaultErrorCallback(callback))

    /**
     * Only thema.id enters the request: id "42" yields GET
     * /kontakt/terminsuche/beratungsthemen/42/filialen.
     */
    override fun loadFilialen(thema: Beratungsthema, callback: ResultCallback2<Filialen>) =
        restClient.ladeFilialen(thema.id, createRequest(callback, ::reportFilialenErrors))

    /**
     * Both ids go into the path, topic first: topic id "42" and branch id "7" give
     * .../beratungsthemen/42/filialen/7/berater.
     */
    override fun loadBerater(
        thema: Beratungsthema,
        filiale: Filiale,
        callback: ResultCallback2<BeraterKompaktList>
    ) = restClient.ladeBerater(thema.id, filiale.id, createRequest(callback, ::reportBeraterErrors))

    /**
     * Registers three 400 codes for a missing topic, branch or adviser, each paired with its
     * TerminvereinbarungErrors value.
     */
    private fun reportSearchErrors(errors: ErrorCodeMappingCallback<FreieTermine>) {
        val terminvereinbarung = TerminvereinbarungErrors.codes
        errors.addPrimaryError(
            400,
            "BERATUNGSTHEMA_NICHT_GEFUNDEN",
            terminvereinbarung.beratungsthemaNichtGefunden
        )
        errors.addPrimaryError(
            400,
            "FILIALE_NICHT_GEFUNDEN",
            terminvereinbarung.filialeNichtGefunden
        )
        errors.addPrimaryError(400, "BERATER_NICHT_GEFUNDEN", terminvereinbarung.beraterNichtGefunden)
    }

    /**
     * Registers the three booking codes under 400, each mapped to the TerminvereinbarungErrors
     * value of the matching name.
     */
    private fun reportBookingErrors(errors: ErrorCodeMappingCallback<TerminBuchungResponse>) {
        val terminvereinbarung = TerminvereinbarungErrors.codes
        errors.addPrimaryError(
            400,
            "FREIE_TERMINE_NICHT_GESUCHT",
            terminvereinbarung.freieTermineNichtGesucht
        )
        errors.addPrimaryError(
            400,
            "FREIER_TERMIN_NICHT_GEFUNDEN",
            terminvereinbarung.freierTerminNichtGefunden
        )
        errors.addPrimaryError(
            400,
            "TERMIN_NICHT_VERFUEGBAR",
            terminvereinbarung.terminNichtVerfuegbar
        )
    }

    /**
     * One mapping only: 400 with TERMIN_NICHT_GEFUNDEN becomes terminNichtGefunden from
     * TerminvereinbarungErrors.
     */
    private fun reportTerminErrors(errors: ErrorCodeMappingCallback<TerminDetails>) {
        errors.addPrimaryError(
            400,
            "TERMIN_NICHT_GEFUNDEN",
            TerminvereinbarungErrors.codes.terminNichtGefunden
        )
    }

    /**
     * Uses the same code string as reportTerminErrors, but maps it to terminNichtVerfuegbar from
     * TerminuebersichtErrors.
     */
    private fun reportCancelErrors(errors: ErrorCodeMappingCallback<NoContent>) {
        errors.addPrimaryError(
            400,
            "TERMIN_NICHT_GEFUNDEN",
            TerminuebersichtErrors.codes.terminNichtVerfuegbar
        )
    }

    /**
     * Maps only the topic code, matching loadFilialen sending just the topic id.
     */
    private fun reportFilialenErrors(errors: ErrorCodeMappingCallback<Filialen>) {
        errors.addPrimaryError(
            400,
            "BERATUNGSTHEMA_NICHT_GEFUNDEN",
            TerminvereinbarungErrors.codes.beratungsthemaNichtGefunden
        )
    }

    /**
     * Repeats the topic and branch entries of reportSearchErrors without the adviser one; changing
     * either entry means editing both functions.
     */
    private fun reportBeraterErrors(errors: ErrorCodeMappingCallback<BeraterKompaktList>) {
        val terminvereinbarung = TerminvereinbarungErrors.codes
        errors.addPrimaryError(
            400,
            "BERATUNGSTHEMA_NICHT_GEFUNDEN",
            terminvereinbarung.beratungsthemaNichtGefunden
        )
        errors.addPrimaryError(
            400,
            "FILIALE_NICHT_GEFUNDEN",
            terminvereinbarung.filialeNichtGefunden
        )
    }

    /**
     * Retrofit 1 interface: each method returns nothing and delivers its result to the trailing
     * Callback, so calls run asynchronously.
     */
    private interface RestClient {
        @POST("/kontakt/terminsuche")
        fun sucheTermine(@Body suchparameter: TerminSuchparameterInput, callback: Callback<FreieTermine>)

        /**
         * Both Kotlin parameters are non-null, so bounds a and b always yield
         * /kontakt/termine?fruehestesTermindatum=a&spaetestesTermindatum=b.
         */
        @GET("/kontakt/termine")
        fun ladeTermine(
            @Query("fruehestesTermindatum") fruehestesTermindatum: String,
            @Query("spaetestesTermindatum") spaetestesTermindatum: String,
            callback: Callback<TerminListe>
        )

        /**
         * @param id die Id des Termins
         */
        @GET("/kontakt/termine/{id}")
        fun ladeTermin(@Path("id") id: String, callback: Callback<TerminDetails>)

        /**
         * @param id die Id des Termins
         */
        @BODY_DELETE("/kontakt/termine/{id}")
        fun storniereTermin(
            @Path("id") id: String,
            @Body input: TerminStornierungInput,
            callback: Callback<NoContent>
        )

        @POST("/kontakt/termine")
        fun terminBuchen(@Body input: TerminBuchungInput, callback: Callback<TerminBuchungResponse>)

        @GET("/kontakt/terminsuche/beratungsthemen")
        fun ladeBeratungsthemen(callback: Callback<Beratungsthemen>)

        @GET("/kontakt/terminsuche/beratungsthemen/{beratungsthema}/filialen")
        fun ladeFilialen(@Path("beratungsthema") themenId: String, callback: Callback<Filialen>)

        @GET("/kontakt/terminsuche/beratungsthemen/{beratungsthema}/filialen/{filiale}/berater")
        fun ladeBerater(
            @Path("beratungsthema") themenId: String,
            @Path("filiale") filialId: String,
            callback: Callback<BeraterKompaktList>
        )

        /**
         * Custom verb: RestMethod declares DELETE with hasBody = true, which Retrofit 1's own
         * DELETE doesn't allow; RUNTIME retention lets Retrofit read it reflectively, and Keep
         * stops code shrinking from removing it.
         */
        @Keep
        @Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
        @Retention(AnnotationRetention.RUNTIME)
        @RestMethod(value = "DELETE", hasBody = true)
        annotation class BODY_DELETE(val value: String)
    }
}
