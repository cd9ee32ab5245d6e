/*
 * Refreshes the server session with one asynchronous Retrofit POST to /sessions/actions/refresh.
 * The body is an empty string, and the SessionRefresh result goes back to the caller through a
 * ResultCallbackAdapter.
 */
package de.prirovik.ihb.bankingapp.session;

import de.prirovik.ihb.bankingapp.callback.ResultCallback2;
import de.prirovik.ihb.bankingapp.callback.ResultCallbackAdapter;
import de.prirovik.ihb.bankingapp.json.SessionRefresh;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.Body;
import retrofit.http.POST;

public class HttpSessionRefreshService implements SessionRefreshService {

    private final RestClient restClient;

    public HttpSessionRefreshService(RestAdapter restAdapter) {
        restClient = restAdapter.create(RestClient.class);
    }

    @Override
    public void refreshSession(ResultCallback2<SessionRefresh> callback) {
        // The empty string only fills the @Body parameter; the request carries no other
        // parameters.
        restClient.refresh("", new ResultCallbackAdapter<SessionRefresh>(callback));
    }

    private interface RestClient {

        @POST("/sessions/actions/refresh")
        void refresh(@Body String leererBody, Callback<SessionRefresh> callback);

    }
}
