/*
 * Implements SecureAppService on Retrofit: the RestAdapter builds the private RestClient once, and
 * each service method forwards to exactly one endpoint under /freigabeverfahren/secureApp. The
 * caller's ResultCallback2 is turned into a Retrofit Callback by createRequest or
 * createFreigabeRequest, paired with that endpoint's error mapper object. The one exception is
 * fetchReleaseProcedure, which passes AnmeldenCallback directly. Because the calls use Retrofit
 * callbacks, every method returns Unit and results arrive only through the callback.
 */
package de.prirovik.ihb.bankingapp.feature.secureapp

import app.callbacks.ResultCallback2
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.NoContent
import de.prirovik.ihb.bankingapp.json.SecureAppBenutzer
import de.prirovik.ihb.bankingapp.json.SecureAppGeraete
import app.di.createFreigabeRequest
import app.di.createRequest
import retrofit.Callback
import retrofit.RestAdapter
import retrofit.http.Body
import retrofit.http.DELETE
import retrofit.http.GET
import retrofit.http.POST
import retrofit.http.Path

/**
* Ein [SecureAppService]-Implementierung, die HTTP-Anfragen im Rahmen der Verwaltung sendet.
*
* @param restAdapter Der Rest-Adapter wird zum Senden der HTTP-Anfragen verwendet.
*/
class HttpSecureAppVerwaltungService(restAdapter: RestAdapter) : SecureAppService {
    /**
     * Created once per service instance, with Retrofit generating the implementation from the
     * annotations on RestClient.
     */
    private val restClient: RestClient = restAdapter.create(RestClient::class.java)

    /**
     * Uses createFreigabeRequest, matching the FreigabeErrorCallback parameter type of
     * AktivierungscodesErrorMapper.
     */
    override fun fetchReleaseProcedures(callback: ResultCallback2<FreigabeVerfahren>) = restClient.aktivierungscodes("", createFreigabeRequest(callback, AktivierungscodesErrorMapper))

    /**
     * geraeteId fills the {id} path segment of the sperren action, and both 400 codes from
     * GeraetSperrenErrorMapper apply here.
     */
    override fun deactivateDevice(geraeteId: String, callback: ResultCallback2<NoContent>) = restClient.geraetSperren("", geraeteId, createRequest(callback, GeraetSperrenErrorMapper))

    override fun fetchUser(callback: ResultCallback2<SecureAppBenutzer>) = restClient.benutzer(createRequest(callback, BenutzerErrorMapper))

    /**
     * Calls the freischaltenFuerErsteinstieg action, so a 400 with FREISCHALTUNG_BEREITS_VORHANDEN
     * surfaces as freischaltungBereitsVorhanden.
     */
    override fun deactivateSecureApp(callback: ResultCallback2<NoContent>) = restClient.anmeldenFuerErsteinstieg("", createRequest(callback, ErsteinstiegAnmeldenErrorMapper))

    /**
     * Posts to freischalten and hands AnmeldenCallback straight to Retrofit as the callback
     * instead of building the request through a mapper.
     */
    override fun fetchReleaseProcedure(callback: ResultCallback2<FreigabeVerfahren>) = restClient.anmelden("", AnmeldenCallback(callback))

    /**
     * Sends a DELETE on /freigabeverfahren/secureApp itself, handled by AbmeldenErrorMapper.
     */
    override fun confirmActivation(callback: ResultCallback2<NoContent>) = restClient.abmelden(createRequest(callback, AbmeldenErrorMapper))

    override fun resendActivationCode(callback: ResultCallback2<NoContent>) = restClient.aktivierungscodesOhneFreigabeverfahren("", createRequest(callback, AktivierungscodesOhneFreigabeverfahrenErrorMapper))

    override fun fetchDevicesList(callback: ResultCallback2<SecureAppGeraete>) = restClient.geraete(createRequest(callback, GeraeteErrorMapper))

    /**
     * Sends a DELETE with geraeteId as the path id and no request body.
     */
    override fun deleteDevice(geraeteId: String, callback: ResultCallback2<NoContent>) = restClient.geraetLoeschen(geraeteId, createRequest(callback, GeraetLoeschenErrorMapper))

    /**
     * Eine REST-Client-Implementierung für REST-Dienste (Administration) zur Verwaltung von Secure Apps.
     */
    private interface RestClient {
        @POST("/freigabeverfahren/secureApp/aktivierungscodes")
        fun aktivierungscodes(@Body empty: String, callback: Callback<FreigabeVerfahren>)

        // A {id} placeholder needs a matching @Path("id") parameter for Retrofit to build the URL,
        // so the two must be renamed together.
        @POST("/freigabeverfahren/secureApp/geraete/{id}/actions/sperren")
        fun geraetSperren(@Body empty: String, @Path("id") id: String, callback: Callback<NoContent>)

        @GET("/freigabeverfahren/secureApp")
        fun benutzer(callback: Callback<SecureAppBenutzer>)

        @POST("/freigabeverfahren/secureApp/actions/freischaltenFuerErsteinstieg")
        fun anmeldenFuerErsteinstieg(@Body empty: String, callback: Callback<NoContent>)

        @POST("/freigabeverfahren/secureApp/actions/freischalten")
        fun anmelden(@Body empty: String, callback: Callback<FreigabeVerfahren>)

        @DELETE("/freigabeverfahren/secureApp")
        fun abmelden(callback: Callback<NoContent>)

        @POST("/freigabeverfahren/secureApp/aktivierungscodesOhneFreigabeverfahren")
        fun aktivierungscodesOhneFreigabeverfahren(@Body empty: String, callback: Callback<NoContent>)

        @GET("/freigabeverfahren/secureApp/geraete")
        fun geraete(callback: Callback<SecureAppGeraete>)

        @DELETE("/freigabeverfahren/secureApp/geraete/{id}")
        fun geraetLoeschen(@Path("id") id: String, callback: Callback<NoContent>)
    }
}
