/*
 * Loads the privacy notice (Datenschutz) for one institute through a Retrofit-generated
 * RestClient. fetchDatenschutz makes one asynchronous GET, sends the institute id as the institut
 * query parameter, and passes the Datenschutz result to the caller's callback.
 */
package de.prirovik.ihb.bankingapp.information.datenschutz;

import de.prirovik.ihb.bankingapp.callback.ErrorAwareCallback;
import de.prirovik.ihb.bankingapp.callback.ResultCallback2;
import de.prirovik.ihb.bankingapp.error.ErrorCodes;
import de.prirovik.ihb.bankingapp.json.Datenschutz;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.GET;
import retrofit.http.Query;

public class HttpDatenschutzService implements DatenschutzService {

    private final RestClient restClient;

    public HttpDatenschutzService(RestAdapter restAdapter) {
        this.restClient = restAdapter.create(RestClient.class);
    }

    @Override
    public void fetchDatenschutz(String institutId, ResultCallback2<Datenschutz> callback) {
        restClient.loadDatenschutz(institutId, new ErrorAwareCallback<Datenschutz>(callback) {
            @Override
            public void registerErrorMappings() {
                // A 404 with the server code DATENSCHUTZHINWEISE_NOT_FOUND maps to
                // DATENSCHUTZ_NOT_FOUND; the server string and the app constant have different
                // names, so keep both in mind when renaming.
                mapError(404, "DATENSCHUTZHINWEISE_NOT_FOUND", ErrorCodes.RechtlicheInformationen.DATENSCHUTZ_NOT_FOUND);
                
            }
        });
    }

    private interface RestClient {
        @GET("/rechtlicheInformationen/datenschutz")
        void loadDatenschutz(@Query("institut") String institutId, Callback<Datenschutz> callback);
    }
}
