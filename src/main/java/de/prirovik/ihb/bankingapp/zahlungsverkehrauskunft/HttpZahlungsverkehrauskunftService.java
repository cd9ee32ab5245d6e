/*
 * Looks up institution details by IBAN or BIC over HTTP. The constructor has Retrofit build an
 * implementation of the private RestClient interface from the given RestAdapter. Each lookup sends
 * an asynchronous GET with the identifier as a query parameter. It wraps the caller's callback in
 * an ErrorAwareCallback, whose registered mappings turn specific 404 responses into account error
 * codes.
 */
package de.prirovik.ihb.bankingapp.zahlungsverkehrauskunft;

import de.prirovik.ihb.bankingapp.error.ErrorCodes;
import de.prirovik.ihb.bankingapp.json.AuskunftInstitut;
import de.prirovik.ihb.bankingapp.callback.ErrorAwareCallback;
import de.prirovik.ihb.bankingapp.callback.ResultCallback2;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.GET;
import retrofit.http.Query;

public class HttpZahlungsverkehrauskunftService implements PaymentInfoService {

    private final RestClient restClient;

    public HttpZahlungsverkehrauskunftService( RestAdapter restAdapter ) {
        this.restClient = restAdapter.create( RestClient.class );
    }

    @Override
    public void lookupInstitutByIban(final String iban, final ResultCallback2<AuskunftInstitut> lookupCallback) {
        restClient.ermitteleInstitutZuIban(iban, new ErrorAwareCallback<AuskunftInstitut>( lookupCallback ) {

            @Override
            public void registerErrorMappings() {
                // Both mappings use status 404 but differ in the second argument, so an invalid
                // IBAN and an unknown institution map to different codes.
                mapError(404, "INVALID_IBAN", ErrorCodes.AccountErrors.INVALID_IBAN);
                mapError(404, "INSTITUT_NOT_FOUND", ErrorCodes.AccountErrors.INSTITUT_NOT_FOUND);
            }

        });
    }

    @Override
    public void lookupInstitutByBic(String bic, final ResultCallback2<AuskunftInstitut> lookupCallback) {
        restClient.ermitteleInstitutZuBic(bic, new ErrorAwareCallback<AuskunftInstitut>( lookupCallback ) {

            @Override
            public void registerErrorMappings() {
                // Only the not-found mapping is registered for BIC lookups, not the invalid-IBAN
                // one.
                mapError(404, "INSTITUT_NOT_FOUND", ErrorCodes.AccountErrors.INSTITUT_NOT_FOUND);
            }

        });
    }

    private interface RestClient {

        @GET("/zahlungsverkehrsauskuenfte/ermitteleInstitutZuIban")
        void ermitteleInstitutZuIban(@Query("iban") String iban, Callback<AuskunftInstitut> cb);

        @GET("/zahlungsverkehrsauskuenfte/ermitteleInstitutZuBic")
        void ermitteleInstitutZuBic(@Query("bic") String bic, Callback<AuskunftInstitut> cb);

    }

}
