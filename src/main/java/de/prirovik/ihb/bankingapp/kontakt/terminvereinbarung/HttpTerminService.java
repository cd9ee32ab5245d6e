/*
 * Implements TerminService over HTTP: it lists Beratungsthemen, Filialen and Berater, searches
 * free Termine, and books, cancels and loads Termine. The constructor has Retrofit build a proxy
 * of the private RestClient interface once. Each public method turns its arguments into path,
 * query or body values and issues one asynchronous request. Results reach the caller's
 * ResultCallback2 through a wrapper: either ResultCallbackAdapter, or an anonymous
 * ErrorAwareCallback whose configureErrors uses mapError to tie status-400 string keys to
 * ErrorCodes constants.
 */
package de.prirovik.ihb.bankingapp.kontakt.terminvereinbarung;

import android.support.annotation.Keep;

import de.prirovik.ihb.bankingapp.callback.ErrorAwareCallback;
import de.prirovik.ihb.bankingapp.callback.ResultCallbackAdapter;
import de.prirovik.ihb.bankingapp.callback.ResultCallback2;
import de.prirovik.ihb.bankingapp.error.ErrorCodes;
import de.prirovik.ihb.bankingapp.json.BeraterKompaktList;
import de.prirovik.ihb.bankingapp.json.Beratungsthema;
import de.prirovik.ihb.bankingapp.json.Beratungsthemen;
import de.prirovik.ihb.bankingapp.json.Filiale;
import de.prirovik.ihb.bankingapp.json.Filialen;
import de.prirovik.ihb.bankingapp.json.FreieTermine;
import de.prirovik.ihb.bankingapp.json.NoContent;
import de.prirovik.ihb.bankingapp.json.TerminBuchungInput;
import de.prirovik.ihb.bankingapp.json.TerminBuchungResponse;
import de.prirovik.ihb.bankingapp.json.TerminDetails;
import de.prirovik.ihb.bankingapp.json.TerminListe;
import de.prirovik.ihb.bankingapp.json.TerminStornierungInput;
import de.prirovik.ihb.bankingapp.json.TerminSuchparameterInput;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.http.RestMethod;

public class HttpTerminService implements TerminService {

    private final RestClient terminClient;

    public HttpTerminService(RestAdapter adapter) {
        terminClient = adapter.create(RestClient.class);
    }

    @Override
    public void loadBeratungsthemen(final ResultCallback2<Beratungsthemen> callback) {
        // Uses the plain ResultCallbackAdapter, so no server error keys are mapped for this
        // request.
        terminClient.ladeBeratungsthemen(new ResultCallbackAdapter<>(callback));
    }

    @Override
    public void loadBerater(Beratungsthema beratungsthema, Filiale filiale, final ResultCallback2<BeraterKompaktList> callback) {
        // Both ids fill the path placeholders of the berater URL; a null beratungsthema or filiale
        // throws a NullPointerException here, before any request is sent.
        terminClient.ladeBerater(beratungsthema.getId(), filiale.getId(), new ErrorAwareCallback<BeraterKompaktList>(callback) {

            // Each mapError pairs status 400 and a string key with an
            // ErrorCodes.Termin.Vereinbarung constant; the same pairs recur in loadFilialen and
            // searchTermine, so changing one key may mean changing the others too.
            @Override
            public void configureErrors() {

                mapError(400, "BERATUNGSTHEMA_NICHT_GEFUNDEN", ErrorCodes.Termin.Vereinbarung.BERATUNGSTHEMA_NICHT_GEFUNDEN);
                mapError(400, "FILIALE_NICHT_GEFUNDEN", ErrorCodes.Termin.Vereinbarung.FILIALE_NICHT_GEFUNDEN);

            }

        });
    }

    @Override
    public void loadFilialen(Beratungsthema beratungsthema, final ResultCallback2<Filialen> callback) {
        // Only the topic id goes into the path, and a null beratungsthema throws before the
        // request is made.
        terminClient.ladeFilialen(beratungsthema.getId(), new ErrorAwareCallback<Filialen>(callback) {

            @Override
            public void configureErrors() {

                mapError(400, "BERATUNGSTHEMA_NICHT_GEFUNDEN", ErrorCodes.Termin.Vereinbarung.BERATUNGSTHEMA_NICHT_GEFUNDEN);

            }

        });
    }

    @Override
    public void bookTermin(TerminBuchungInput input, final ResultCallback2<TerminBuchungResponse> callback) {
        // The input is sent as the POST body; three status-400 keys are mapped, each to the
        // ErrorCodes constant of the same name.
        terminClient.terminBuchen(input, new ErrorAwareCallback<TerminBuchungResponse>(callback) {

            @Override
            public void configureErrors() {

                mapError(400, "FREIE_TERMINE_NICHT_GESUCHT", ErrorCodes.Termin.Vereinbarung.FREIE_TERMINE_NICHT_GESUCHT);
                mapError(400, "FREIER_TERMIN_NICHT_GEFUNDEN", ErrorCodes.Termin.Vereinbarung.FREIER_TERMIN_NICHT_GEFUNDEN);
                mapError(400, "TERMIN_NICHT_VERFUEGBAR", ErrorCodes.Termin.Vereinbarung.TERMIN_NICHT_VERFUEGBAR);

            }

        });
    }

    @Override
    public void searchTermine(TerminSuchparameterInput input, final ResultCallback2<FreieTermine> callback) {
        // Maps the same topic and branch keys as loadBerater, plus BERATER_NICHT_GEFUNDEN.
        terminClient.sucheTermine(input, new ErrorAwareCallback<FreieTermine>(callback) {

            @Override
            public void configureErrors() {

                mapError(400, "BERATUNGSTHEMA_NICHT_GEFUNDEN", ErrorCodes.Termin.Vereinbarung.BERATUNGSTHEMA_NICHT_GEFUNDEN);
                mapError(400, "FILIALE_NICHT_GEFUNDEN", ErrorCodes.Termin.Vereinbarung.FILIALE_NICHT_GEFUNDEN);
                mapError(400, "BERATER_NICHT_GEFUNDEN", ErrorCodes.Termin.Vereinbarung.BERATER_NICHT_GEFUNDEN);

            }

        });

    }

    @Override
    public void cancelTermin(String terminId, TerminStornierungInput input, final ResultCallback2<NoContent> callback) {
        // Sent with the custom BODY_DELETE method so the TerminStornierungInput can travel as the
        // body of a DELETE; its one mapped key resolves to the Stornierung group of ErrorCodes,
        // not Vereinbarung.
        terminClient.storniereTermin(terminId, input, new ErrorAwareCallback<NoContent>(callback) {

            @Override
            public void configureErrors() {

                mapError(400, "TERMIN_NICHT_GEFUNDEN", ErrorCodes.Termin.Stornierung.TERMIN_NICHT_GEFUNDEN);

            }

        });
    }

    @Override
    public void loadTermine(String fruehestesTermindatum, String spaetestesTermindatum, final ResultCallback2<TerminListe> callback) {
        // Both dates go into query parameters, and Retrofit leaves a parameter out of the URL when
        // its value is null, so either bound may be omitted; no error keys are mapped.
        terminClient.ladeTermine(fruehestesTermindatum, spaetestesTermindatum, new ResultCallbackAdapter<TerminListe>(callback));
    }

    @Override
    public void loadTermin(String id, final ResultCallback2<TerminDetails> callback) {
        // The id fills the {id} path placeholder; a status-400 TERMIN_NICHT_GEFUNDEN key maps to
        // the constant in ErrorCodes.Termin.Vereinbarung.
        terminClient.ladeTermin(id, new ErrorAwareCallback<TerminDetails>(callback) {

            @Override
            public void configureErrors() {

                mapError(400, "TERMIN_NICHT_GEFUNDEN", ErrorCodes.Termin.Vereinbarung.TERMIN_NICHT_GEFUNDEN);

            }

        });
    }

    /**
     * Retrofit reads the HTTP method and relative path from each method's annotation, and the
     * trailing Callback parameter makes every call asynchronous with a void return.
     */
    private interface RestClient {

        @GET("/kontakt/terminsuche/beratungsthemen")
        void ladeBeratungsthemen(Callback<Beratungsthemen> callback);

        @GET("/kontakt/terminsuche/beratungsthemen/{beratungsthema}/filialen/{filiale}/berater")
        void ladeBerater(@Path("beratungsthema") String beratungsthemaId, @Path("filiale") String filialeId, Callback<BeraterKompaktList> callback);

        @GET("/kontakt/terminsuche/beratungsthemen/{beratungsthema}/filialen")
        void ladeFilialen(@Path("beratungsthema") String beratungsthemaId, Callback<Filialen> callback);

        @POST("/kontakt/terminsuche")
        void sucheTermine(@Body TerminSuchparameterInput input, Callback<FreieTermine> callback);

        @POST("/kontakt/termine")
        void terminBuchen(@Body TerminBuchungInput input, Callback<TerminBuchungResponse> callback);

        @BODY_DELETE("/kontakt/termine/{id}")
        void storniereTermin(@Path("id") String terminId, @Body TerminStornierungInput input, Callback<NoContent> callback);

        @GET("/kontakt/termine")
        void ladeTermine(@Query("fruehestesTermindatum") String fruehestesTermindatum, @Query("spaetestesTermindatum") String spaetestesTermindatum, Callback<TerminListe> callback);

        @GET("/kontakt/termine/{id}")
        void ladeTermin(@Path("id") String terminId, Callback<TerminDetails> callback);

        // DELETE request that carries a request body
        @Retention(RetentionPolicy.RUNTIME)
        @Target(ElementType.METHOD)
        @RestMethod(value = "DELETE", hasBody = true)
        @Keep
        public @interface BODY_DELETE {

            String value();

        }

    }

}
