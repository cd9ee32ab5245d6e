/*
 * Carries one service token and writes it under provider code 16 into either request type, setting
 * only the provider and token fields and no extra data.
 */
package app.auth3;

import auth.request.FieldSetter;
import auth.request.ThirdPartyAuthRequest;

/**
 * To hold the credential data of a service token account
 *
 */
public class ServiceTokenCredential extends BaseAuthCredential {
    private String token; // token（账号令牌）

    public ServiceTokenCredential(String token) {
        // The one-argument form delegates with persistent set to true.
        this(token, true);
    }

    public ServiceTokenCredential(String token, boolean persistent) {
        this.token = token;
        this.persistent = persistent;
    }

    @Override
    public void writeParams(FieldSetter request) {
        request.setProvider(16);
        request.setToken(token);
    }

    @Override
    public void writeThirdPartyParams(ThirdPartyAuthRequest request) {
        request.setProvider(16);
        request.setToken(token);
    }

    @Override
    public int getProvider() {
        return 16;
    }

}
