/*
 * Pairs a user ID with a token and writes them under provider code 7. The user ID goes in the
 * request's token field and the token goes in its extra data, the same way for both request types.
 */
package app.auth3;

import auth.request.FieldSetter;
import auth.request.ThirdPartyAuthRequest;

/**
 * To hold the credential data of a user ID-based account
 *
 */
public class UserIdCredential extends BaseAuthCredential {
    private String userId;
    private String token;


    public UserIdCredential(String userId, String token) {
        // The two-argument form makes the credential persistent.
        this(userId, token, true);
    }

    public UserIdCredential(String userId, String token, boolean persistent) {
        this.userId = userId;
        this.token = token;
        this.persistent = persistent;
    }



    @Override
    public void writeParams(FieldSetter request) {
        request.setProvider(7);
        // The token slot receives userId; the token itself is written as extra data next.
        request.setToken(userId);
        request.setExtraData(token);

    }

    @Override
    public void writeThirdPartyParams(ThirdPartyAuthRequest request) {
        request.setProvider(7);
        request.setToken(userId);
        request.setExtraData(token);

    }

    @Override
    public int getProvider() {
        return 7;
    }

}
