/*
 * Pairs a user ID with a token and writes them under provider code 6. The user ID goes in the
 * request's token field and the token goes in its extra data, the same way for both request types.
 */
package app.auth3;

import auth.request.FieldSetter;
import auth.request.ThirdPartyAuthRequest;

/**
 * To hold the credential data of a token-based account
 *
 */
public class AccountTokenCredential extends BaseAuthCredential {
    private String userId;
    private String token;

    public AccountTokenCredential(String userId, String token) {
        // The two-argument form makes the credential persistent.
        this(userId, token, true);
    }
    public AccountTokenCredential(String userId, String token, boolean persistent) {
        this.userId = userId;
        this.token = token;
        this.persistent = persistent;
    }

    @Override
    public void writeParams(FieldSetter request) {
        request.setProvider(6);
        // The request's token field receives userId here; the token itself is written to extra
        // data on the next line.
        request.setToken(userId);
        request.setExtraData(token);

    }

    @Override
    public void writeThirdPartyParams(ThirdPartyAuthRequest request) {
        request.setProvider(6);
        request.setToken(userId);
        request.setExtraData(token);

    }

    @Override
    public int getProvider() {
        return 6;
    }

}
