package de.prirovik.ihb.bankingapp.benutzer;

import de.prirovik.ihb.bankingapp.callback.ResultCallback;
import de.prirovik.ihb.bankingapp.callback.ResultCallbackAdapter;
import de.prirovik.ihb.bankingapp.json.NoContent;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.Body;
import retrofit.http.POST;

/**
 * Sends user actions through Retrofit; the callback is adapted to the app's ResultCallback.
 */
public class HttpBenutzerService implements UserService {
    private final RestClient restClient;

    public HttpBenutzerService(RestAdapter restAdapter) {
        this.restClient = restAdapter.create(RestClient.class);
    }

    @Override
    public void lock(ResultCallback<NoContent> callback) {
        // The endpoint takes no data, but the body annotation needs a value, so an empty string is
        // sent.
        restClient.sperren("", new ResultCallbackAdapter<>(callback));
    }

    private interface RestClient {
        @POST("/benutzer/actions/sperren")
        void sperren(@Body String noContent, Callback<NoContent> callback);
    }
}
