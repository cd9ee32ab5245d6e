/*
 * Exposes account lookups over HTTP: a Retrofit-generated RestClient issues GET requests for the
 * account list and for one account's details. Each caller's ResultCallback2 is wrapped in a
 * ResultCallbackAdapter so that Retrofit's Callback can deliver to it. Calls return at once, and
 * results arrive later through the callback.
 */
package de.prirovik.ihb.bankingapp.konto;

import de.prirovik.ihb.bankingapp.callback.ResultCallback2;
import de.prirovik.ihb.bankingapp.callback.ResultCallbackAdapter;
import de.prirovik.ihb.bankingapp.json.Konten;
import de.prirovik.ihb.bankingapp.json.KontenKontoDetails;
import de.prirovik.ihb.bankingapp.model.Iban;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.GET;
import retrofit.http.Path;

public class HttpKontoService implements KontoService
{
    private final RestClient restClient;

    public HttpKontoService(RestAdapter restAdapter)
    {
        // Retrofit builds the RestClient implementation once, here; the endpoint and JSON
        // conversion come from the supplied adapter.
        restClient = restAdapter.create(RestClient.class);
    }

    @Override
    public void getKontoDetails(Iban iban, ResultCallback2<KontenKontoDetails> callback)
    {
        // The IBAN's string value fills the {iban} segment of /konten/{iban}.
        restClient.loadKontoDetails(iban.getValue(), new ResultCallbackAdapter<>(callback));
    }

    @Override
    public void getKonten(ResultCallback2<Konten> callback)
    {
        restClient.loadKonten(new ResultCallbackAdapter<>(callback));
    }

    private interface RestClient
    {
        @GET("/konten")
        void loadKonten(Callback<Konten> callback);

        @GET("/konten/{iban}")
        void loadKontoDetails(@Path("iban") String iban, Callback<KontenKontoDetails> callback);
    }
}
