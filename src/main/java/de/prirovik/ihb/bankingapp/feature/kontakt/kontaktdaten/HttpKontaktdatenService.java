/*
 * Fetches contact data for the ContactDataApi: Retrofit builds a RestClient proxy once in the
 * constructor, and each loadKontaktdaten call issues a GET to /kontaktdaten.
 */
package de.prirovik.ihb.bankingapp.feature.kontakt.kontaktdaten;

import app.callbacks.ResultCallback2;
import app.errors.DefaultErrorCallback;
import de.prirovik.ihb.bankingapp.json.Kontaktdaten;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.GET;

public class HttpKontaktdatenService implements ContactDataApi {

    private final RestClient kontaktdatenClient;

    public HttpKontaktdatenService(RestAdapter adapter) {
        kontaktdatenClient = adapter.create(RestClient.class);
    }

    @Override
    public void loadKontaktdaten(final ResultCallback2<Kontaktdaten> callback) {
        // The call returns at once, and the result or error reaches the caller only through the
        // DefaultErrorCallback wrapper.
        kontaktdatenClient.laodKontaktdaten(new DefaultErrorCallback<>(callback));
    }

    private interface RestClient {

        @GET("/kontaktdaten")
        void laodKontaktdaten(Callback<Kontaktdaten> callback);

    }

}
