/*
 * Abstract base for credentials that carry a persistence flag and can write themselves into both
 * request types; each subclass sets the flag in its constructors.
 */
package app.auth3;

import auth.request.FieldSetter;
import auth.request.ThirdPartyAuthRequest;
import com.huawei.agconnect.auth.AGConnectAuthCredential;

/**
 * To hold the credential information of an account
 *
 */
public abstract class BaseAuthCredential implements AGConnectAuthCredential {
    protected boolean persistent;

    public abstract void writeParams(FieldSetter request);

    public abstract void writeThirdPartyParams(ThirdPartyAuthRequest request);


    public boolean isPersistent() {
        return persistent;
    }
}
