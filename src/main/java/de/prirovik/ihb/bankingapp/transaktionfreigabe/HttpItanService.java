/*
 * Runs the iTAN approval over two POST endpoints, through a Retrofit client built once from the
 * injected adapter. initialize posts an empty string body and delivers a TanIndex.
 * completeTransaction posts the Tan and delivers a TransaktionFinished. Each call wraps the
 * caller's callback in an ErrorAwareCallback whose registerErrors pairs an HTTP status and a
 * server code with an app error code.
 */
package de.prirovik.ihb.bankingapp.transaktionfreigabe;

import de.prirovik.ihb.bankingapp.callback.ErrorAwareCallback;
import de.prirovik.ihb.bankingapp.callback.ResultCallback2;
import de.prirovik.ihb.bankingapp.error.ErrorCodes;
import de.prirovik.ihb.bankingapp.json.Tan;
import de.prirovik.ihb.bankingapp.json.TanIndex;
import de.prirovik.ihb.bankingapp.json.TransaktionFinished;
import de.prirovik.ihb.bankingapp.transaktionfreigabe.itan.ItanService;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.Body;
import retrofit.http.POST;

public class HttpItanService implements ItanService {

    private final RestClient restClient;

    public HttpItanService(RestAdapter restadapter) {
        restClient = restadapter.create(RestClient.class);
    }

    @Override
    public void completeTransaction(Tan aItan, final ResultCallback2<TransaktionFinished> callback) {
        restClient.abschliessen(aItan, new ErrorAwareCallback<TransaktionFinished>(callback) {
            @Override
            public void registerErrors() {
                mapError(400, "INVALID_TAN", ErrorCodes.TransaktionErrors.INVALID_TAN);
                mapError(403, "USER_ACCOUNT_DISABLED", ErrorCodes.AccountErrors.USER_ACCOUNT_DISABLED);
                // Two codes share status 412, so only the code string decides between a timeout
                // and a missing transaction.
                mapError(412, "TRANSACTION_TIMEOUT", ErrorCodes.TransaktionErrors.TransactionErrors.TRANSACTION_TIMEOUT);
                mapError(412, "MISSING_TRANSACTION", ErrorCodes.TransaktionErrors.TransactionErrors.MISSING_TRANSACTION);
            }
        });
    }

    @Override
    public void initialize(final ResultCallback2<TanIndex> callback) {
        restClient.initialisieren("", new ErrorAwareCallback<TanIndex>(callback) {
            @Override
            public void registerErrors() {
                // No TAN or timeout errors are registered for initialization; only the account and
                // missing-transaction failures are mapped.
                mapError(403, "USER_ACCOUNT_DISABLED", ErrorCodes.AccountErrors.USER_ACCOUNT_DISABLED);
                mapError(412, "MISSING_TRANSACTION", ErrorCodes.TransaktionErrors.TransactionErrors.MISSING_TRANSACTION);
            }
        });
    }


    private interface RestClient {
        @POST("/transaktionsfreigaben/itan/actions/initialisieren")
        void initialisieren(@Body String aString, Callback<TanIndex> callback);

        @POST("/transaktionsfreigaben/itan/actions/abschliessen")
        void abschliessen(@Body Tan aItanInput, Callback<TransaktionFinished> callback);
    }


}
