/*
 * Approves a transaction without any user input. Both steps post an empty string body: initialize
 * goes to the noop initialisieren endpoint and delivers NoOpInit, and complete goes to
 * abschliessen and delivers TransaktionFinished. Both register the same two mappings, a disabled
 * account on 403 and a missing transaction on 412.
 */
package de.prirovik.ihb.bankingapp.transaktionfreigabe;

import de.prirovik.ihb.bankingapp.callback.ErrorAwareCallback;
import de.prirovik.ihb.bankingapp.callback.ResultCallback2;
import de.prirovik.ihb.bankingapp.error.ErrorCodes;
import de.prirovik.ihb.bankingapp.json.NoOpInit;
import de.prirovik.ihb.bankingapp.json.TransaktionFinished;
import de.prirovik.ihb.bankingapp.transaktionfreigabe.noop.NoOpService;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.Body;
import retrofit.http.POST;

public class HttpNoOpService implements NoOpService {

    private final RestClient restClient;

    public HttpNoOpService(RestAdapter restadapter) {
        restClient = restadapter.create(RestClient.class);
    }


    @Override
    public void initialize(final ResultCallback2<NoOpInit> callback) {
        restClient.initialisieren("", new ErrorAwareCallback<NoOpInit>(callback) {
            @Override
            public void registerErrors() {
                mapError(403, "USER_ACCOUNT_DISABLED", ErrorCodes.AccountErrors.USER_ACCOUNT_DISABLED);
                mapError(412, "MISSING_TRANSACTION", ErrorCodes.TransaktionErrors.TransactionErrors.MISSING_TRANSACTION);
            }
        });
    }

    @Override
    public void complete(final ResultCallback2<TransaktionFinished> callback) {
        // Nothing from the NoOpInit result is passed back in here; the request carries only an
        // empty body.
        restClient.abschliessen("", new ErrorAwareCallback<TransaktionFinished>(callback) {
            @Override
            public void registerErrors() {
                mapError(403, "USER_ACCOUNT_DISABLED", ErrorCodes.AccountErrors.USER_ACCOUNT_DISABLED);
                mapError(412, "MISSING_TRANSACTION", ErrorCodes.TransaktionErrors.TransactionErrors.MISSING_TRANSACTION);
            }
        });
    }

    private interface RestClient {
        @POST("/transaktionsfreigaben/noop/actions/initialisieren")
        void initialisieren(@Body String aString, Callback<NoOpInit> callback);

        @POST("/transaktionsfreigaben/noop/actions/abschliessen")
        void abschliessen(@Body String aString, Callback<TransaktionFinished> callback);
    }


}
