/*
 * Drives a SecureApp transaction approval through three Retrofit calls built from the injected
 * adapter. initialize posts the client-signed cleartext TAN wrapped in a SecureAppInitInput.
 * complete sends a GET to the status endpoint and delivers a TransaktionFinished. cancel posts an
 * empty body to abbrechen and delivers NoContent. Every call wraps the caller's callback in an
 * ErrorAwareCallback that maps pairs of status and server code to app error codes.
 */
package de.prirovik.ihb.bankingapp.transaktionfreigabe;

import de.prirovik.ihb.bankingapp.callback.ErrorAwareCallback;
import de.prirovik.ihb.bankingapp.callback.ResultCallback2;
import de.prirovik.ihb.bankingapp.error.ErrorCodes;
import de.prirovik.ihb.bankingapp.json.NoContent;
import de.prirovik.ihb.bankingapp.json.SecureAppInit;
import de.prirovik.ihb.bankingapp.json.SecureAppInitInput;
import de.prirovik.ihb.bankingapp.json.TransaktionFinished;
import de.prirovik.ihb.bankingapp.transaktionfreigabe.secureapp.SecureAppService;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;

public class HttpSecureAppService implements SecureAppService {

    private final RestClient restClient;

    public HttpSecureAppService(RestAdapter restadapter) {
        restClient = restadapter.create(RestClient.class);
    }

    @Override
    public void initialize(String clientSignedCleartextTan, final ResultCallback2<SecureAppInit> callback) {
        // Only this step registers the device errors: DEVICE_NOT_FOUND on 404 and DEVICE_DISABLED
        // on 412.
        restClient.initialisieren(new SecureAppInitInput(clientSignedCleartextTan), new ErrorAwareCallback<SecureAppInit>(callback) {
            @Override
            public void registerErrors() {
                mapError(403, "USER_ACCOUNT_DISABLED", ErrorCodes.AccountErrors.USER_ACCOUNT_DISABLED);
                mapError(404, "DEVICE_NOT_FOUND", ErrorCodes.TransaktionErrors.DeviceErrors.DEVICE_NOT_FOUND);
                mapError(412, "DEVICE_DISABLED", ErrorCodes.TransaktionErrors.DeviceErrors.DEVICE_DISABLED);
                mapError(412, "MISSING_TRANSACTION", ErrorCodes.TransaktionErrors.TransactionErrors.MISSING_TRANSACTION);
            }
        });
    }

    @Override
    public void complete(final ResultCallback2<TransaktionFinished> callback) {
        // Six codes share status 412 here, from the pending states through refusal, timeout,
        // missing transaction and aborted connection, so only the code string decides which app
        // error is reported.
        restClient.abschliessen(new ErrorAwareCallback<TransaktionFinished>(callback) {
            @Override
            public void registerErrors() {
                mapError(403, "USER_ACCOUNT_DISABLED", ErrorCodes.AccountErrors.USER_ACCOUNT_DISABLED);
                mapError(412, "OPERATION_IN_PROGRESS", ErrorCodes.TransaktionErrors.PendingErrors.OPERATION_IN_PROGRESS);
                mapError(412, "TRANSACTION_PENDING", ErrorCodes.TransaktionErrors.PendingErrors.TRANSACTION_PENDING);
                mapError(412, "TRANSACTION_REFUSED", ErrorCodes.TransaktionErrors.TransactionErrors.TRANSACTION_REFUSED);
                mapError(412, "TRANSACTION_TIMEOUT", ErrorCodes.TransaktionErrors.TransactionErrors.TRANSACTION_TIMEOUT);
                mapError(412, "MISSING_TRANSACTION", ErrorCodes.TransaktionErrors.TransactionErrors.MISSING_TRANSACTION);
                // The server code VERBINDUNG_ABGEBROCHEN maps to the app constant
                // CONNECTION_ABORTED.
                mapError(412, "VERBINDUNG_ABGEBROCHEN", ErrorCodes.TransaktionErrors.TransactionErrors.CONNECTION_ABORTED);
            }
        });
    }

    @Override
    public void cancel(final ResultCallback2<NoContent> callback) {
        // cancel maps only 412 errors; unlike initialize and complete, it registers no 403 for a
        // disabled account.
        restClient.abbrechen("", new ErrorAwareCallback<NoContent>(callback) {
            @Override
            public void registerErrors() {
                mapError(412, "OPERATION_IN_PROGRESS", ErrorCodes.TransaktionErrors.PendingErrors.OPERATION_IN_PROGRESS);
                mapError(412, "MISSING_TRANSACTION", ErrorCodes.TransaktionErrors.TransactionErrors.MISSING_TRANSACTION);
            }
        });
    }

    private interface RestClient {

        @POST("/transaktionsfreigaben/secureApp/actions/initialisieren")
        void initialisieren(@Body SecureAppInitInput aTan, Callback<SecureAppInit> callback);

        /**
         * Although the method is named abschliessen, it sends a GET to the status resource with no
         * body.
         */
        @GET("/transaktionsfreigaben/secureApp/status")
        void abschliessen(Callback<TransaktionFinished> callback);

        @POST("/transaktionsfreigaben/secureApp/actions/abbrechen")
        void abbrechen(@Body String aString, Callback<NoContent> callback);
    }


}
