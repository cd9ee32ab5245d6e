/*
 * Holds an email address and a code and writes them under provider code 4. The address goes in the
 * request's token field and the code in its extra data, identically for both request types.
 */
package app.auth3;

import auth.request.FieldSetter;
import auth.request.ThirdPartyAuthRequest;

/**
 * To hold the credential data of an Email account
 *
 */
public class EmailCodeCredential extends BaseAuthCredential {
    private String email;
    private String code;



    public EmailCodeCredential(String email, String code) {
        // The two-argument form makes the credential persistent.
        this(email, code, true);
    }
    public EmailCodeCredential(String email, String code, boolean persistent) {
        this.email = email;
        this.code = code;
        this.persistent = persistent;
    }


    @Override
    public void writeParams(FieldSetter request) {
        request.setProvider(4);
        // The address, not a token, fills the token slot.
        request.setToken(email);
        request.setExtraData(code);
    }

    @Override
    public void writeThirdPartyParams(ThirdPartyAuthRequest request) {
        request.setProvider(4);
        request.setToken(email);
        request.setExtraData(code);

    }

    @Override
    public int getProvider() {
        return 4;
    }

}
