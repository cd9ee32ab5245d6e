/*
 * Sends contact-form messages and appointment requests to the backend through a Retrofit-generated
 * RestClient. Each ContactFormService method makes one asynchronous POST and passes the caller's
 * ResultCallback2 in through an error-handling wrapper. A message returns a FreigabeVerfahren, and
 * an appointment request returns no content.
 */
package de.prirovik.ihb.bankingapp.feature.kontakt;

import app.callbacks.ResultCallback2;
import app.errors.DefaultErrorCallback;
import app.errors.ErrorCodeMappingCallback;
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren;
import de.prirovik.ihb.bankingapp.json.NachrichtenInput;
import de.prirovik.ihb.bankingapp.json.NoContent;
import de.prirovik.ihb.bankingapp.json.TerminanfrageInput;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.Body;
import retrofit.http.POST;

public class HttpKontaktService implements ContactFormService {

    private final RestClient restClient;

    public HttpKontaktService(RestAdapter restAdapter) {
        // Retrofit builds the interface proxy once here, and both service methods reuse it; the
        // adapter's endpoint is put in front of the relative paths.
        this.restClient = restAdapter.create(RestClient.class);
    }

    @Override
    public void sendMessage(NachrichtenInput input, ResultCallback2<FreigabeVerfahren> callback) {
        // No message-specific error codes are registered for this call.
        restClient.sendeNachricht(input, new ErrorCodeMappingCallback<FreigabeVerfahren>(callback) {
            @Override
            public void registerErrors() {

            }
        });
    }

    @Override
    public void requestAppointment(TerminanfrageInput terminanfrageInput, ResultCallback2<NoContent> callback) {
        // Appointment requests use DefaultErrorCallback and register no custom mappings.
        restClient.sendeTerminanfrage(terminanfrageInput, new DefaultErrorCallback<NoContent>(callback));
    }

    private interface RestClient {
        @POST("/kontakt/nachricht")
        void sendeNachricht(@Body NachrichtenInput input, Callback<FreigabeVerfahren> callback);

        @POST("/kontakt/termine/actions/anfragePerNachricht")
        void sendeTerminanfrage(@Body TerminanfrageInput input, Callback<NoContent> callback);
    }
}
