/*
 * Implements the user service over Retrofit: the constructor asks the RestAdapter for an
 * implementation of the private RestClient interface. sperren2 then posts to the lock action path,
 * wrapping the caller's ResultCallback2 in a DefaultErrorCallback.
 */
package de.prirovik.ihb.bankingapp.feature.benutzer;

import app.callbacks.ResultCallback2;
import app.errors.DefaultErrorCallback;
import de.prirovik.ihb.bankingapp.json.NoContent;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.Body;
import retrofit.http.POST;

/**
 * Sends user actions through Retrofit; the callback is adapted to the app's ResultCallback2.
 */
public class HttpBenutzerService implements BenutzerService {
    /**
     * Created once in the constructor and reused for every call.
     */
    private final RestClient restClient;

    public HttpBenutzerService(RestAdapter restAdapter) {
        this.restClient = restAdapter.create(RestClient.class);
    }

    @Override
    public void sperren2(ResultCallback2<NoContent> callback) {
        // An empty string is sent as the request body; the reply is typed as NoContent.
        restClient.sperren("", new DefaultErrorCallback<>(callback));
    }

    private interface RestClient {
        @POST("/benutzer/actions/sperren")
        void sperren(@Body String noContent, Callback<NoContent> callback);
    }
}
