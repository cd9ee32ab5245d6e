package de.prirovik.ihb.bankingapp.transaktionfreigabe;

import de.prirovik.ihb.bankingapp.callback.ErrorAwareCallback;
import de.prirovik.ihb.bankingapp.callback.ResultCallback2;
import de.prirovik.ihb.bankingapp.error.ErrorCodes;
import de.prirovik.ihb.bankingapp.json.CydeVan;
import de.prirovik.ihb.bankingapp.json.CydeVanInit;
import de.prirovik.ihb.bankingapp.json.TransaktionFinished;
import de.prirovik.ihb.bankingapp.transaktionfreigabe.cydevan.CydeVanService;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.Body;
import retrofit.http.POST;

/**
 * Retrofit-backed cydeVan approval: initialize first, then complete with the entered TAN.
 */
public class HttpCydeVanService implements CydeVanService {

    private final RestClient restClient;

    public HttpCydeVanService(RestAdapter restadapter) {
        restClient = restadapter.create(RestClient.class);
    }

    @Override
    public void completeTransaction(CydeVan aCydeVan, final ResultCallback2<TransaktionFinished> callback) {
        restClient.abschliessen(aCydeVan, new ErrorAwareCallback<TransaktionFinished>(callback) {
            @Override
            public void registerErrors() {
                // Two different 400 codes share one status; the server code string picks which
                // error is reported.
                mapError(400, "INVALID_TAN", ErrorCodes.TransaktionErrors.INVALID_TAN);
                // Warns that one more wrong TAN will lock access, so the UI can show a stronger
                // warning than for INVALID_TAN.
                mapError(400, "FEHLEINGABE_NAECHSTE_FALSCHE_TANEINGABE_FUEHRT_ZU_SPERRE", ErrorCodes.TransaktionErrors.NEXT_WRONG_TAN_LOCKS);
                mapError(403, "USER_ACCOUNT_DISABLED", ErrorCodes.AccountErrors.USER_ACCOUNT_DISABLED);
                mapError(412, "CYDEVAN_CARD_DISABLED", ErrorCodes.TransaktionErrors.CydeVanErrors.CARD_DISABLED);
                mapError(412, "MISSING_TRANSACTION", ErrorCodes.TransaktionErrors.TransactionErrors.MISSING_TRANSACTION);
            }
        });
    }

    @Override
    public void initialize(final ResultCallback2<CydeVanInit> callback) {
        // An empty string is posted as the body because the endpoint takes no input but the call
        // is a POST.
        restClient.initialisieren("", new ErrorAwareCallback<CydeVanInit>(callback) {
            @Override
            public void registerErrors() {
                mapError(403, "USER_ACCOUNT_DISABLED", ErrorCodes.AccountErrors.USER_ACCOUNT_DISABLED);
                mapError(412, "CYDEVAN_CARD_DISABLED", ErrorCodes.TransaktionErrors.CydeVanErrors.CARD_DISABLED);
                mapError(412, "MISSING_TRANSACTION", ErrorCodes.TransaktionErrors.TransactionErrors.MISSING_TRANSACTION);
            }
        });
    }

    private interface RestClient {
        @POST("/transaktionsfreigaben/cydevan/actions/initialisieren")
        void initialisieren(@Body String message, Callback<CydeVanInit> callback);

        @POST("/transaktionsfreigaben/cydevan/actions/abschliessen")
        void abschliessen(@Body CydeVan aCydeVan, Callback<TransaktionFinished> callback);
    }

}
