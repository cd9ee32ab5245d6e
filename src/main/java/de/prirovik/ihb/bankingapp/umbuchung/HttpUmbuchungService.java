/*
 * Sends internal transfer requests for an account over Retrofit and reports results through
 * ResultCallback2. The constructor has Retrofit generate the private RestClient once. Each public
 * method passes the IBAN's string value as the path segment. It wraps the caller's callback in an
 * error-mapping callback whose registerErrors decides which HTTP 400 error codes become which
 * ErrorCodes value. Submitting a transfer yields a FreigabeVerfahren, and the target lookup yields
 * the allowed target accounts.
 */
package de.prirovik.ihb.bankingapp.umbuchung;

import java.net.HttpURLConnection;

import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren;
import de.prirovik.ihb.bankingapp.json.UmbuchungInput;
import de.prirovik.ihb.bankingapp.json.UmbuchungZielkonten;
import de.prirovik.ihb.bankingapp.error.ErrorCodes;
import de.prirovik.ihb.bankingapp.model.Iban;
import de.prirovik.ihb.bankingapp.rest.ErrorAwareCallback;
import de.prirovik.ihb.bankingapp.rest.ErrorCallback;
import de.prirovik.ihb.bankingapp.rest.ResultCallback2;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

public class HttpUmbuchungService implements UmbuchungService {

    private final RestClient umbuchungClient;

    public HttpUmbuchungService(RestAdapter restAdapter) {
        umbuchungClient = restAdapter.create(RestClient.class);
    }

    /**
     * Retrofit 1 runs methods whose last parameter is a Callback asynchronously and returns void;
     * the result or failure arrives in that callback.
     */
    private interface RestClient {

        @GET("/konten/{iban}/umbuchungszielkonten")
        void loadUmbuchungen(@Path("iban") String iban, Callback<UmbuchungZielkonten> zielkonten);

        @POST("/konten/{iban}/umbuchungen")
        void addUmbuchung(@Path("iban") String iban, @Body UmbuchungInput umbuchung, Callback<FreigabeVerfahren> freigabe);

    }

    @Override
    public void addUmbuchung2(Iban iban, UmbuchungInput umbuchung, final ResultCallback2<FreigabeVerfahren> callback) {
        umbuchungClient.addUmbuchung(iban.getValue(), umbuchung, new ErrorCallback(callback) {
            @Override
            public void registerErrors() {
                // All four mappings are for HTTP 400 and differ only by the error code string in
                // the response; INVALID_VALUE is registered through mapDefaultError, the others
                // through mapError.
                mapDefaultError(HttpURLConnection.HTTP_BAD_REQUEST, "INVALID_VALUE", ErrorCodes.AccountErrors.INVALID_VALUE);
                mapError(HttpURLConnection.HTTP_BAD_REQUEST, "LIMIT_EXCEEDED", ErrorCodes.AccountErrors.LIMIT_EXCEEDED);
                mapError(HttpURLConnection.HTTP_BAD_REQUEST, "UNGUELTIGES_ZIELKONTO", ErrorCodes.AccountErrors.TransferErrors.UNGUELTIGES_ZIELKONTO);
                mapError(HttpURLConnection.HTTP_BAD_REQUEST, "UMBUCHUNG_VON_KONTO_NICHT_MOEGLICH", ErrorCodes.AccountErrors.TransferErrors.UMBUCHUNG_VON_KONTO_NICHT_MOEGLICH);
            }
        });
    }

    @Override
    public void loadZielkonten(Iban iban, final ResultCallback2<UmbuchungZielkonten> callback) {
        umbuchungClient.loadUmbuchungen(iban.getValue(), new ErrorAwareCallback<UmbuchungZielkonten>(callback) {
            @Override
            public void registerErrors() {
                // Only this one 400 error code is mapped for the target-account lookup.
                mapError(HttpURLConnection.HTTP_BAD_REQUEST, "UMBUCHUNG_VON_KONTO_NICHT_MOEGLICH", ErrorCodes.AccountErrors.TransferErrors.UMBUCHUNG_VON_KONTO_NICHT_MOEGLICH);
            }
        });

    }

}
