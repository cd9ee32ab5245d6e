/*
 * Holds a phone number and a code and writes them under provider code 3. The phone goes in the
 * request's token field and the code in its extra data, the same way for both request types.
 */
package app.auth3;

import auth.request.FieldSetter;
import auth.request.ThirdPartyAuthRequest;

public class PhoneCodeCredential extends BaseAuthCredential {
    private String phone;
    private String code;

    public PhoneCodeCredential(String phone, String code) {
        // Defaults persistent to true.
        this(phone, code, true);
    }

    public PhoneCodeCredential(String phone, String code, boolean persistent) {
        this.phone = phone;
        this.code = code;
        this.persistent = persistent;
    }

    @Override
    public void writeParams(FieldSetter request) {
        request.setProvider(3);
        request.setToken(phone);
        request.setExtraData(code);
    }

    @Override
    public void writeThirdPartyParams(ThirdPartyAuthRequest request) {
        request.setProvider(3);
        request.setToken(phone);
        request.setExtraData(code);
    }

    @Override
    public int getProvider() {
        return 3;
    }
}
