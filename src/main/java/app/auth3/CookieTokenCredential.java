/*
 * Carries one cookie token and writes it under provider code 10 into either request type; both
 * write methods set only the provider and token fields and leave extra data untouched.
 */
package app.auth3;

import auth.request.FieldSetter;
import auth.request.ThirdPartyAuthRequest;

/**
 * To hold the credential data of a cookie token-based account
 *
 */
public class CookieTokenCredential extends BaseAuthCredential {
    private String token;

    public CookieTokenCredential(String token) {
        // Defaults persistent to true when no flag is given.
        this(token, true);
    }
    public CookieTokenCredential(String token, boolean persistent) {
        this.token = token;
        this.persistent = persistent;
    }


    @Override
    public void writeParams(FieldSetter request) {
        request.setProvider(10);
        request.setToken(this.token);
    }

    @Override
    public void writeThirdPartyParams(ThirdPartyAuthRequest request) {
        request.setProvider(10);
        request.setToken(this.token);
    }

    @Override
    public int getProvider() {
        return 10;
    }
}
