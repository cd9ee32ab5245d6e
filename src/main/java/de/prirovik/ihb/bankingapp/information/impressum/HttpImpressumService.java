/*
 * Loads the legal imprint (Impressum) for one institute through a Retrofit-generated RestClient.
 * fetchImpressum makes one asynchronous GET, sends the institute id as the institut query
 * parameter, and passes the Impressum result to the caller's callback.
 */
package de.prirovik.ihb.bankingapp.information.impressum;

import de.prirovik.ihb.bankingapp.callback.ErrorAwareCallback;
import de.prirovik.ihb.bankingapp.callback.ResultCallback2;
import de.prirovik.ihb.bankingapp.error.ErrorCodes;
import de.prirovik.ihb.bankingapp.json.Impressum;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.GET;
import retrofit.http.Query;

public class HttpImpressumService implements ImpressumService {

    private final RestClient restClient;

    public HttpImpressumService(RestAdapter restAdapter) {
        this.restClient = restAdapter.create(RestClient.class);
    }

    @Override
    public void fetchImpressum(final String institutId, ResultCallback2<Impressum> callback) {
        restClient.loadImpressum(institutId, new ErrorAwareCallback<Impressum>(callback) {
            @Override
            public void registerErrorMappings() {
                // A 404 with the server code IMPRESSUM_NOT_FOUND becomes the app's
                // IMPRESSUM_NOT_FOUND error code; no other status is mapped here.
                mapError(404, "IMPRESSUM_NOT_FOUND", ErrorCodes.RechtlicheInformationen.IMPRESSUM_NOT_FOUND);
            }

        });
    }

    private interface RestClient {
        @GET("/rechtlicheInformationen/impressum")
        void loadImpressum(@Query("institut") String institutId, Callback<Impressum> callback);
    }
}
