/*
 * Loads the app configuration for one institute over HTTP. A Retrofit proxy built from the
 * supplied RestAdapter issues GET /appKonfiguration with the institute as a query parameter. The
 * asynchronous reply reaches the caller's ResultCallback2 through an ErrorAwareCallback.
 */
package de.prirovik.ihb.bankingapp.appKonfiguration;

import de.prirovik.ihb.bankingapp.error.ErrorCodes;
import de.prirovik.ihb.bankingapp.json.Konfiguration;
import de.prirovik.ihb.bankingapp.callback.ErrorAwareCallback;
import de.prirovik.ihb.bankingapp.callback.ResultCallback2;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.GET;
import retrofit.http.Query;

public class HttpAppKonfigurationService implements AppKonfigurationService {

    private final RestClient restClient;

    public HttpAppKonfigurationService(RestAdapter restAdapter) {
        // Retrofit builds an implementation of the annotated RestClient interface, using the
        // endpoint and converters configured on the given adapter.
        restClient = restAdapter.create(RestClient.class);
    }

    @Override
    public void loadAppKonfiguration2(String institut, final ResultCallback2<Konfiguration> callback) {
        restClient.loadAppKonfiguration(institut, new ErrorAwareCallback<Konfiguration>(callback) {

            @Override
            public void registerErrors() {
                // A 404 carrying KONFIGURATION_NOT_FOUND maps to the app's own error code; no
                // other status is mapped here.
                registerError(404, "KONFIGURATION_NOT_FOUND", ErrorCodes.KONFIGURATION_NOT_FOUND);
            }
        });
    }

    private interface RestClient {

        @GET("/appKonfiguration")
        void loadAppKonfiguration(@Query("institut") String institut, Callback<Konfiguration> cb);
    }
}
