/*
 * Loads the terms and conditions (AGB) for one institute through a Retrofit-generated RestClient.
 * fetchAgb makes one asynchronous GET, sends the institute id as the institut query parameter, and
 * passes the Agb result to the caller's callback.
 */
package de.prirovik.ihb.bankingapp.information.agb;

import de.prirovik.ihb.bankingapp.callback.ErrorAwareCallback;
import de.prirovik.ihb.bankingapp.callback.ResultCallback2;
import de.prirovik.ihb.bankingapp.error.ErrorCodes;
import de.prirovik.ihb.bankingapp.json.Agb;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.GET;
import retrofit.http.Query;

public class HttpAgbService implements AgbService {

    private final RestClient restClient;

    public HttpAgbService(RestAdapter restAdapter) {
        this.restClient = restAdapter.create(RestClient.class);
    }

    @Override
    public void fetchAgb(String institutId, ResultCallback2<Agb> callback) {
        restClient.loadAgb(institutId, new ErrorAwareCallback<Agb>(callback) {
            @Override
            public void registerErrorMappings() {
                // A 404 with the server code AGB_NOT_FOUND is turned into the app's AGB_NOT_FOUND
                // error code; no other status is mapped here.
                mapError(404, "AGB_NOT_FOUND", ErrorCodes.RechtlicheInformationen.AGB_NOT_FOUND);
                
            }
        });

    }

    private interface RestClient {
        @GET("/rechtlicheInformationen/agb")
        void loadAgb(@Query("institut") String institutId, Callback<Agb> callback);
    }
}
