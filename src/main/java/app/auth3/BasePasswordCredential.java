/*
 * Base for password credentials, kept apart from BaseAuthCredential so it has no persistence flag;
 * subclasses in this package assign verifyCode and password directly and override the provider
 * code.
 */
package app.auth3;

import auth.request.FieldSetter;
import auth.request.ThirdPartyAuthRequest;
import com.huawei.agconnect.auth.AGConnectAuthCredential;

/**
 * To hold the credential information of a password-based account
 *
 */
public abstract class BasePasswordCredential implements AGConnectAuthCredential {
    String verifyCode;
    String password;

    public String getPassword() {
        return password;
    }

    @Override
    public int getProvider() {
        // Subclasses replace this -1 with their own code.
        return -1;
    }

    public abstract void writeThirdPartyParams(ThirdPartyAuthRequest request);

    public abstract void writeParams(FieldSetter request);
}
