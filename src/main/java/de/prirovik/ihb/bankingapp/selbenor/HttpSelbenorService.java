/*
 * Requests the return of a Selbenor entry on an account by POSTing to its rueckgabe action, with
 * the account IBAN and the entry id filling the URL path. The server answers with a
 * FreigabeVerfahren. The caller's callback is wrapped in an ErrorCallback that recognizes one
 * failure: status 412 with code NICHT_RUECKGABEFAEHIG, mapped to the matching return error
 * constant.
 */
package de.prirovik.ihb.bankingapp.selbenor;

import de.prirovik.ihb.bankingapp.callback.ErrorCallback;
import de.prirovik.ihb.bankingapp.callback.ResultCallback2;
import de.prirovik.ihb.bankingapp.error.ErrorCodes;
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren;
import de.prirovik.ihb.bankingapp.json.Lastschriften;
import de.prirovik.ihb.bankingapp.model.Iban;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

public class HttpSelbenorService implements SelbenorService
{
    private final RestClient restClient;

    public HttpSelbenorService(RestAdapter restAdapter)
    {
        restClient = restAdapter.create(RestClient.class);
    }

    @Override
    public void returnSelbenor(Iban kontoIban, String selbenorId, ResultCallback2<FreigabeVerfahren> callback)
    {
        // The request body is an empty string; both identifiers travel in the path, for example
        // /konten/{iban}/lastschriften/{id}/actions/rueckgabe.
        restClient.rueckgabeSelbenor("", kontoIban.getValue(), selbenorId, new ErrorCallback(callback)
        {
            @Override
            public void setupErrorMappings()
            {
                mapError(412, "NICHT_RUECKGABEFAEHIG", ErrorCodes.AccountErrors.ReturnErrors.nichtRueckgabefaehig);
            }
        });
    }

    private interface RestClient
    {
        @GET("/konten/{iban}/lastschriften")
        void loadLastschriften(@Path("iban") String iban, Callback<Lastschriften> callback);

        @POST("/konten/{iban}/lastschriften/{id}/actions/rueckgabe")
        void rueckgabeSelbenor(@Body String body, @Path("iban") String iban, @Path("id") String selbenorId, Callback<FreigabeVerfahren> callback);
    }
}
