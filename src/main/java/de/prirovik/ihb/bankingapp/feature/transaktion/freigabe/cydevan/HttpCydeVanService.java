/*
 * Sends the two steps of a cydeVan transaction approval to the server as POST requests, through a
 * Retrofit client built once from the given adapter. initCydeVan posts an empty string body and
 * delivers a CydeVanInit. completeTransaction posts the CydeVan and delivers a
 * TransaktionFinished. Each call wraps the caller's callback in an ErrorCodeMappingCallback whose
 * registerErrors lists the pairs of HTTP status and server code to translate into app error codes.
 */
package de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.cydevan;

import app.callbacks.ResultCallback2;
import app.errors.ErrorCodeMappingCallback;
import app.errors2.ErrorCodes;
import de.prirovik.ihb.bankingapp.json.CydeVan;
import de.prirovik.ihb.bankingapp.json.CydeVanInit;
import de.prirovik.ihb.bankingapp.json.TransaktionFinished;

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
        // Retrofit generates the implementation of the private interface, so every request goes
        // through this adapter's configuration.
        restClient = restadapter.create(RestClient.class);
    }

    @Override
    public void completeTransaction(CydeVan aCydeVan, final ResultCallback2<TransaktionFinished> callback) {
        restClient.abschliessen(aCydeVan, new ErrorCodeMappingCallback<TransaktionFinished>(callback) {
            @Override
            public void registerErrors() {
                // Two codes share status 400 and two share 412, so each entry pairs the status
                // with the server's code string.
                addPrimaryError(400, "INVALID_TAN", ErrorCodes.TanApprovalErrors.TanErrors.getInvalidTan());
                addPrimaryError(400, "FEHLEINGABE_NAECHSTE_FALSCHE_TANEINGABE_FUEHRT_ZU_SPERRE", ErrorCodes.TanApprovalErrors.TanErrors.getFehleingabeNaechsteFalscheTaneingabeFuehrtZuSperre());
                addPrimaryError(403, "USER_ACCOUNT_DISABLED", ErrorCodes.AuftragErrors.AuftragCodes.getUserAccountDisabled());
                addPrimaryError(412, "CYDEVAN_CARD_DISABLED", ErrorCodes.TanApprovalErrors.CydeVanCardErrors.CydeVanCardCodes.getCardDisabled());
                addPrimaryError(412, "MISSING_TRANSACTION", ErrorCodes.TanApprovalErrors.FailedErrors.FailedCodes.getMissingTransaction());
            }
        });
    }

    @Override
    public void initCydeVan(final ResultCallback2<CydeVanInit> callback) {
        // The interface method takes a String body, and an empty string is passed because this
        // step carries no data.
        restClient.initialisieren("", new ErrorCodeMappingCallback<CydeVanInit>(callback) {
            @Override
            public void registerErrors() {
                // No TAN errors are registered for this step, because no TAN is sent; only the
                // account, card and missing-transaction failures are mapped.
                addPrimaryError(403, "USER_ACCOUNT_DISABLED", ErrorCodes.AuftragErrors.AuftragCodes.getUserAccountDisabled());
                addPrimaryError(412, "CYDEVAN_CARD_DISABLED", ErrorCodes.TanApprovalErrors.CydeVanCardErrors.CydeVanCardCodes.getCardDisabled());
                addPrimaryError(412, "MISSING_TRANSACTION", ErrorCodes.TanApprovalErrors.FailedErrors.FailedCodes.getMissingTransaction());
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
