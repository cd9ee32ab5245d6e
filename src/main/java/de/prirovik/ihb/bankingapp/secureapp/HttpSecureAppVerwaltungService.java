/*
 * Implements the SecureApp administration calls as asynchronous Retrofit requests against the
 * secureApp resources under /freigabeverfahren. Each public method forwards to one method of the
 * private RestClient interface and wraps the caller's ResultCallback2 in an anonymous error
 * callback. That callback's handleError lists, through addError, a status code, a server error key
 * and an ErrorCodes constant for that request. The only shared state is the RestClient proxy built
 * once in the constructor; calls return at once and results arrive through the callback.
 */
package de.prirovik.ihb.bankingapp.secureapp;

import de.prirovik.ihb.bankingapp.callback.ErrorAwareCallback;
import de.prirovik.ihb.bankingapp.callback.ErrorCallback;
import de.prirovik.ihb.bankingapp.callback.ResultCallback2;
import de.prirovik.ihb.bankingapp.error.ErrorCodes;
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren;
import de.prirovik.ihb.bankingapp.json.NoContent;
import de.prirovik.ihb.bankingapp.json.SecureAppBenutzer;
import de.prirovik.ihb.bankingapp.json.SecureAppGeraete;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

/**
 * Diese Implementierung von {@link SecureAppAdministrationService} kommuniziert mit
 * den SecureApp-Ressourcen des Servers
 */
public class HttpSecureAppVerwaltungService implements SecureAppAdministrationService
{
    /**
     * Retrofit proxy for the endpoints below, created once and reused for every request, so the
     * service holds no per-call state.
     */
    private final RestClient restClient;

    /**
     * RestAdapter.create builds the proxy from the annotations on RestClient, so the adapter's
     * endpoint is the base that each relative path is resolved against.
     */
    public HttpSecureAppVerwaltungService(final RestAdapter pRoboSpiceRestAdapter)
    {
        restClient = pRoboSpiceRestAdapter.create(RestClient.class);
    }

    /**
     * First-setup activation is the only call here whose error entry uses an ErstiegsErrors
     * constant; all the other methods use SecureAppErrors constants.
     */
    @Override
    public void enrollForFirstSetup(final ResultCallback2<NoContent> resultCallback)
    {
        // Für den Post-Request wird mit einem leeren String im Body gearbeitet
        restClient.anmeldenFuerErsteinstieg("", new ErrorAwareCallback<NoContent>(resultCallback)
        {
            @Override
            public void handleError()
            {
                addError(400, "FREISCHALTUNG_BEREITS_VORHANDEN", ErrorCodes.ErstiegsErrors.FREISCHALTUNG_BEREITS_VORHANDEN);
            }
        });
    }

    /**
     * Sends DELETE to the secureApp resource itself, the same path that getUser reads with GET.
     */
    @Override
    public void logOff(ResultCallback2<NoContent> resultCallback)
    {
        restClient.abmelden(new ErrorAwareCallback<NoContent>(resultCallback)
        {
            @Override
            public void handleError()
            {
                // empfangene HTTP-Statuscodes auf Fehlermeldungen abbilden
                addError(400, "SECUREAPP_ANMELDUNG_FEHLT", ErrorCodes.SecureAppErrors.ANMELDUNG_FEHLT);
            }
        });
    }

    /**
     * Sends GET to the geraete sub-resource; the response is typed as SecureAppGeraete.
     */
    @Override
    public void listDevices(ResultCallback2<SecureAppGeraete> resultCallback)
    {
        restClient.geraete(new ErrorAwareCallback<SecureAppGeraete>(resultCallback)
        {
            @Override
            public void handleError()
            {
                addError(400, "SECUREAPP_ANMELDUNG_FEHLT", ErrorCodes.SecureAppErrors.ANMELDUNG_FEHLT);
            }
        });
    }
    /**
     * Like logOn, this wraps the callback in the non-generic ErrorCallback, while the RestClient
     * method types its response as FreigabeVerfahren.
     */
    @Override
    public void requestActivationCodes(final ResultCallback2<FreigabeVerfahren> resultCallback)
    {
        // Für den Post-Request wird mit einem leeren String im Body gearbeitet
        restClient.aktivierungscodes("", new ErrorCallback(resultCallback)
        {
            @Override
            public void handleError()
            {
                // empfangene HTTP-Statuscodes auf Fehlermeldungen abbilden
                addError(400, "SECUREAPP_ANMELDUNG_FEHLT", ErrorCodes.SecureAppErrors.ANMELDUNG_FEHLT);
            }
        });
    }

    /**
     * Requests activation codes through the endpoint without an approval procedure; a success
     * carries no content.
     */
    @Override
    public void requestActivationCodesWithoutApproval(final ResultCallback2<NoContent> resultCallback)
    {
        // Für den Post-Request wird mit einem leeren String im Body gearbeitet
        restClient.aktivierungscodesOhneFreigabeverfahren("", new ErrorAwareCallback<NoContent>(resultCallback)
        {
            @Override
            public void handleError()
            {
                // empfangene HTTP-Statuscodes auf Fehlermeldungen abbilden
                addError(400, "BAD_REQUEST", ErrorCodes.SecureAppErrors.ANMELDUNG_FEHLT);
            }
        });
    }

    /**
     * deviceId fills the {id} segment of the DELETE path; Retrofit URL-encodes that value and
     * rejects null for a path replacement.
     */
    @Override
    public void deleteDevice(String deviceId, ResultCallback2<NoContent> resultCallback)
    {
        restClient.geraetLoeschen(deviceId, new ErrorAwareCallback<NoContent>(resultCallback)
        {
            @Override
            public void handleError()
            {
                addError(400, "SECUREAPP_ANMELDUNG_FEHLT", ErrorCodes.SecureAppErrors.ANMELDUNG_FEHLT);
            }
        });
    }

    /**
     * RestClient.geraetSperren takes the empty body first and the device id second, and both are
     * Strings, so swapping them would still compile but would send the id as the body.
     */
    @Override
    public void blockDevice(String deviceId, ResultCallback2<NoContent> resultCallback)
    {
        // Für den Post-Request wird mit einem leeren String im Body gearbeitet
        restClient.geraetSperren("", deviceId, new ErrorAwareCallback<NoContent>(resultCallback)
        {
            @Override
            public void handleError()
            {
                // Both entries use status 400, so only the server key tells a missing login apart
                // from an already blocked device.
                addError(400, "SECUREAPP_ANMELDUNG_FEHLT", ErrorCodes.SecureAppErrors.ANMELDUNG_FEHLT);
                addError(400, "SECUREAPP_GERAET_GESPERRT", ErrorCodes.SecureAppErrors.GERAET_GESPERRT);
            }
        });
    }

    /**
     * Fetches the SecureAppBenutzer with GET on the secureApp resource.
     */
    @Override
    public void getUser(ResultCallback2<SecureAppBenutzer> resultCallback)
    {
        restClient.benutzer(new ErrorAwareCallback<SecureAppBenutzer>(resultCallback)
        {
            @Override
            public void handleError()
            {
                addError(400, "SECUREAPP_ANMELDUNG_FEHLT", ErrorCodes.SecureAppErrors.ANMELDUNG_FEHLT);
            }
        });
    }

    /**
     * Posts to actions/freischalten; its only error key is SECUREAPP_ANMELDUNG_VORHANDEN, the
     * counterpart of the ANMELDUNG_FEHLT key used by most other calls.
     */
    @Override
    public void logOn(final ResultCallback2<FreigabeVerfahren> resultCallback)
    {
        // Für den Post-Request wird mit einem leeren String im Body gearbeitet
        restClient.anmelden("", new ErrorCallback(resultCallback)
        {
            @Override
            public void handleError()
            {
                addError(400, "SECUREAPP_ANMELDUNG_VORHANDEN",ErrorCodes.SecureAppErrors.ANMELDUNG_VORHANDEN);
            }
        });
    }

    private interface RestClient
    {
        @DELETE("/freigabeverfahren/secureApp")
        void abmelden(Callback<NoContent> callback);

        @GET("/freigabeverfahren/secureApp/geraete")
        void geraete(Callback<SecureAppGeraete> callback);

        @POST("/freigabeverfahren/secureApp/actions/freischaltenFuerErsteinstieg")
        void anmeldenFuerErsteinstieg(@Body String nothing, Callback<NoContent> callback);

        @DELETE("/freigabeverfahren/secureApp/geraete/{id}")
        void geraetLoeschen(@Path("id") String deviceId, Callback<NoContent> callback);

        @POST("/freigabeverfahren/secureApp/aktivierungscodes")
        void aktivierungscodes(@Body String nothing, Callback<FreigabeVerfahren> callback);

        @POST("/freigabeverfahren/secureApp/aktivierungscodesOhneFreigabeverfahren")
        void aktivierungscodesOhneFreigabeverfahren(@Body String nothing, Callback<NoContent> callback);

        @POST("/freigabeverfahren/secureApp/geraete/{id}/actions/sperren")
        void geraetSperren(@Body String nothing, @Path("id") String deviceId, Callback<NoContent> callback);

        @GET("/freigabeverfahren/secureApp")
        void benutzer(Callback<SecureAppBenutzer> callback);

        @POST("/freigabeverfahren/secureApp/actions/freischalten")
        void anmelden(@Body String nothing, Callback<FreigabeVerfahren> callback);
    }
}
