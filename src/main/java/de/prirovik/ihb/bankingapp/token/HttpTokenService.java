/*
 * Calls the server's token endpoints through Retrofit. generateToken2 posts session token details
 * and delivers a LoginToken, using the client created from the injected adapter. deleteToken2
 * builds its own adapter instead and posts a deletion request made from the token type, the user
 * id and the device identity. Both calls wrap the caller's callback in an ErrorAwareCallback that
 * maps status and code pairs to app errors.
 */
package de.prirovik.ihb.bankingapp.token;

import de.prirovik.ihb.bankingapp.App;
import de.prirovik.ihb.bankingapp.DeviceIdentity;
import de.prirovik.ihb.bankingapp.callback.ErrorAwareCallback;
import de.prirovik.ihb.bankingapp.callback.ResultCallback2;
import de.prirovik.ihb.bankingapp.error.ErrorCodes;
import de.prirovik.ihb.bankingapp.json.LoginToken;
import de.prirovik.ihb.bankingapp.json.NoContent;
import de.prirovik.ihb.bankingapp.json.SessionTokenDetails;
import de.prirovik.ihb.bankingapp.json.TokenLoeschenInput;
import de.prirovik.ihb.bankingapp.network.RestAdapterFactory;

import java.net.CookieManager;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.Body;
import retrofit.http.POST;

public class HttpTokenService implements TokenService {
    private final RestClient restClient;

    public HttpTokenService(RestAdapter restadapter) {
        restClient = restadapter.create(RestClient.class);
    }

    @Override
    public void generateToken2(SessionTokenDetails tokenDetails, final ResultCallback2<LoginToken> callback) {
        // registerErrors is empty, so no pairs of status and server code are translated for token
        // generation.
        restClient.generateToken(tokenDetails, new ErrorAwareCallback<LoginToken>(callback) {
            @Override
            public void registerErrors() {}
        });
    }

    @Override
    public void deleteToken2(String userId, String tokenType, ResultCallback2<NoContent> callback) {
        // Deletion runs without the current session, so a fresh adapter with its own cookie store is used
        RestAdapter restAdapter = RestAdapterFactory.create(App.instance, new CookieManager());
        RestClient session = restAdapter.create(RestClient.class);
        // TokenLoeschenInput takes the token type before the user id, which is the reverse of this
        // method's parameter order.
        session.deleteToken(new TokenLoeschenInput(tokenType, userId, DeviceIdentity.get()), new ErrorAwareCallback<NoContent>(callback) {
            @Override
            public void registerErrors() {
                // Only these two pairs of status and code are mapped; any other failure response
                // is left unmapped.
                mapError(400, "AUFRUF_MIT_SESSION_NICHT_ERLAUBT", ErrorCodes.SessionErrors.CALL_WITH_SESSION_NOT_ALLOWED);
                mapError(403, "WRONG_CREDENTIALS", ErrorCodes.GeneralErrors.LoginErrors.WRONG_CREDENTIALS);
            }
        });
    }


    private interface RestClient {
        @POST("/token/actions/generieren")
        void generateToken(@Body SessionTokenDetails tokenDetails, Callback<LoginToken> callback);

        @POST("/token/actions/loeschenOhneSession")
        void deleteToken(@Body TokenLoeschenInput input, Callback<NoContent> callback);
    }

}
