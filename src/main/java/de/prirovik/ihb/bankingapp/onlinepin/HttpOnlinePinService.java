/*
 * Sends PIN changes to the server as POSTs whose BenutzerAenderePinInput body holds the old and
 * the new PIN. The regular online PIN change answers with a FreigabeVerfahren, while the
 * first-login PIN change returns no content. Each call wraps the caller's callback in an anonymous
 * subclass whose setupErrorMappings lists the server errors it recognizes. Each mapping pairs an
 * HTTP status and an error code string with an ErrorCodes constant.
 */
package de.prirovik.ihb.bankingapp.onlinepin;

import de.prirovik.ihb.bankingapp.callback.ErrorAwareCallback;
import de.prirovik.ihb.bankingapp.callback.ErrorCallback;
import de.prirovik.ihb.bankingapp.callback.ResultCallback2;
import de.prirovik.ihb.bankingapp.error.ErrorCodes;
import de.prirovik.ihb.bankingapp.json.BenutzerAenderePinInput;
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren;
import de.prirovik.ihb.bankingapp.json.NoContent;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.Body;
import retrofit.http.POST;

public class HttpOnlinePinService implements OnlinePinService
{
    private final RestClient restClient;

    public HttpOnlinePinService(RestAdapter restAdapter)
    {
        restClient = restAdapter.create(RestClient.class);
    }

    @Override
    public void changeOnlinePin(String oldPin, String newPin, ResultCallback2<FreigabeVerfahren> callback)
    {
        restClient.aendereOnlinePin(new BenutzerAenderePinInput(oldPin, newPin), new ErrorCallback(callback)
        {
            @Override
            public void setupErrorMappings()
            {
                // Two mappings share status 400 and differ only in the code string, so both values
                // are part of each mapping.
                mapError(400, "INVALID_VALUE", ErrorCodes.invalidValue);
                mapError(400, "COMBINATION_NOT_ALLOWED", ErrorCodes.PinErrors.combinationNotAllowed);
                // A disabled account is reported under 403 rather than 400.
                mapError(403, "USER_ACCOUNT_DISABLED", ErrorCodes.AccountErrors.userAccountDisabled);
            }
        });
    }

    @Override
    public void changeFirstLoginPin(String oldPin, String newPin, ResultCallback2<NoContent> callback)
    {
        // Here the typed ErrorAwareCallback<NoContent> wraps the callback, matching the NoContent
        // result of this endpoint.
        restClient.aendereErsteinstiegsPin(new BenutzerAenderePinInput(oldPin, newPin), new ErrorAwareCallback<NoContent>(callback)
        {
            @Override
            public void setupErrorMappings()
            {
                mapError(400, "INVALID_VALUE", ErrorCodes.invalidValue);
                // Only the first-login flow maps KEIN_FREIGABEVERFAHREN; the regular change has no
                // mapping for it.
                mapError(400, "KEIN_FREIGABEVERFAHREN", ErrorCodes.ErstiegsErrors.keinFreigabeverfahren);
                mapError(400, "COMBINATION_NOT_ALLOWED", ErrorCodes.PinErrors.combinationNotAllowed);
                mapError(403, "USER_ACCOUNT_DISABLED", ErrorCodes.AccountErrors.userAccountDisabled);
            }
        });
    }

    private interface RestClient
    {
        @POST("/benutzer/actions/aendereOnlinePin")
        void aendereOnlinePin(@Body BenutzerAenderePinInput body, Callback<FreigabeVerfahren> callback);

        @POST("/benutzer/actions/aendereErsteinstiegsPin")
        void aendereErsteinstiegsPin(@Body BenutzerAenderePinInput body, Callback<NoContent> callback);
    }
}
