/*
 * Calls the /appHeber/vormerkungen REST endpoints through one Retrofit proxy created in the
 * constructor. Each IBAN-based method passes the Iban's string value as the {iban} path segment
 * and makes an asynchronous call. The result goes to the caller's ResultCallback2 through a
 * wrapper callback. Three methods register pairs of HTTP status and server error code, so known
 * failures reach the callback as app ErrorCodes. loadVormerkungen2 wraps its callback in a plain
 * ResultCallbackAdapter and maps no errors.
 */
package de.prirovik.ihb.bankingapp.appheber;

import de.prirovik.ihb.bankingapp.error.ErrorCodes;
import de.prirovik.ihb.bankingapp.json.AppHeberPin;
import de.prirovik.ihb.bankingapp.json.AppHeberPinInput;
import de.prirovik.ihb.bankingapp.json.AppHeberVormerkung;
import de.prirovik.ihb.bankingapp.json.AppHeberVormerkungCreate;
import de.prirovik.ihb.bankingapp.json.AppHeberVormerkungen;
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren;
import de.prirovik.ihb.bankingapp.json.NoContent;
import de.prirovik.ihb.bankingapp.model.Iban;
import de.prirovik.ihb.bankingapp.callback.ErrorAwareCallback;
import de.prirovik.ihb.bankingapp.callback.ErrorCallback;
import de.prirovik.ihb.bankingapp.callback.ResultCallback2;
import de.prirovik.ihb.bankingapp.callback.ResultCallbackAdapter;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

public class HttpAppHeberService implements AppHeberService {

    private final RestClient restClient;

    public HttpAppHeberService(RestAdapter restAdapter) {
        // The endpoint and converters come from the supplied adapter, so every call made by this
        // class goes to that adapter's server.
        restClient = restAdapter.create(RestClient.class);
    }

    @Override
    public void generatePin2(Iban iban, AppHeberPinInput input, final ResultCallback2<AppHeberPin> callback) {
        // getValue() is called before the request is built, so a null iban throws here and nothing
        // is sent.
        restClient.generatePin(iban.getValue(), input, new ErrorAwareCallback<AppHeberPin>(callback) {
            @Override
            public void registerErrors() {
                // Status 400 is registered four times with different server codes, so the status
                // together with the error code selects the ErrorCodes entry. The status alone does
                // not decide it.
                registerError(400, "WRONG_TYPE", ErrorCodes.AccountErrors.WRONG_TYPE);
                registerError(400, "SB_GERAETE_ID_UNBEKANNT", ErrorCodes.VormerkungErrors.SB_GERAETE_ID_UNBEKANNT);
                registerError(400, "DISPOLIMIT_UEBERSCHREITUNG", ErrorCodes.VormerkungErrors.DISPOLIMIT_UEBERSCHREITUNG);
                registerError(400, "TAGESLIMIT_UEBERSCHREITUNG", ErrorCodes.VormerkungErrors.TAGESLIMIT_UEBERSCHREITUNG);
                registerError(404, "KEINE_VORMERKUNG_VORHANDEN", ErrorCodes.VormerkungErrors.KEINE_VORMERKUNG_VORHANDEN);
            }
        });
    }

    @Override
    public void createVormerkung2(Iban iban, AppHeberVormerkungCreate createVormerkung, final ResultCallback2<FreigabeVerfahren> callback) {
        // The callback is wrapped in ErrorCallback here, whereas the other IBAN-based calls use
        // ErrorAwareCallback.
        restClient.createVormerkung(iban.getValue(), createVormerkung, new ErrorCallback(callback) {
            @Override
            public void registerErrors() {
                registerError(400, "WRONG_TYPE", ErrorCodes.AccountErrors.WRONG_TYPE);
                // BETRAG_UNGUELTIG is mapped only for creation; the two limit codes repeat the
                // pairs generatePin2 registers.
                registerError(400, "BETRAG_UNGUELTIG", ErrorCodes.VormerkungErrors.BETRAG_UNGUELTIG);
                registerError(400, "DISPOLIMIT_UEBERSCHREITUNG", ErrorCodes.VormerkungErrors.DISPOLIMIT_UEBERSCHREITUNG);
                registerError(400, "TAGESLIMIT_UEBERSCHREITUNG", ErrorCodes.VormerkungErrors.TAGESLIMIT_UEBERSCHREITUNG);
            }
        });
    }

    @Override
    public void deleteVormerkung2(Iban iban, final ResultCallback2<NoContent> callback) {
        // The DELETE yields NoContent, so the callback receives either an empty success or an
        // error; only WRONG_TYPE at status 400 is mapped.
        restClient.deleteVormerkung(iban.getValue(), new ErrorAwareCallback<NoContent>(callback) {
            @Override
            public void registerErrors() {
                registerError(400, "WRONG_TYPE", ErrorCodes.AccountErrors.WRONG_TYPE);
            }
        });
    }

    @Override
    public void loadVormerkungen2(ResultCallback2<AppHeberVormerkungen> callback) {
        // This is the only call without an IBAN; the adapter forwards the result with no error
        // codes registered here.
        restClient.loadVormerkungen(new ResultCallbackAdapter<>(callback));
    }

    /**
     * Each method returns void and takes a Callback as its last parameter, so Retrofit runs the
     * request asynchronously and delivers the result to that callback.
     */
    private interface RestClient {

        @GET("/appHeber/vormerkungen")
        void loadVormerkungen(Callback<AppHeberVormerkungen> cb);

        @GET("/appHeber/vormerkungen/{iban}")
        void loadVormerkung(@Path("iban") String iban, Callback<AppHeberVormerkung> cb);

        /**
         * The PIN action sits under the same {iban} resource that createVormerkung posts to and
         * deleteVormerkung deletes.
         */
        @POST("/appHeber/vormerkungen/{iban}/actions/pinGenerieren")
        void generatePin(@Path("iban") String iban, @Body AppHeberPinInput input, Callback<AppHeberPin> cb);

        @POST("/appHeber/vormerkungen/{iban}")
        void createVormerkung(@Path("iban") String iban, @Body AppHeberVormerkungCreate createVormerkung, Callback<FreigabeVerfahren> cb);

        @DELETE("/appHeber/vormerkungen/{iban}")
        void deleteVormerkung(@Path("iban") String iban, Callback<NoContent> cb);
    }
}
