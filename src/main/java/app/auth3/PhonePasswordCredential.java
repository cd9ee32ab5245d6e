/*
 * Writes an account string with a password and verification code under provider code 12. The
 * account fills the token field unchanged, and the extra data is a JSON object with keys password
 * and verifyCode, rebuilt on every write.
 */
package app.auth3;

import auth.request.FieldSetter;
import auth.request.ThirdPartyAuthRequest;
import org.json.JSONException;
import org.json.JSONObject;

public class PhonePasswordCredential extends BasePasswordCredential {
    private String account;

    /**
     * No persistence flag is set because the password base class has none.
     */
    public PhonePasswordCredential(String account, String password, String verifyCode) {
        this.account = account;
        this.password = password;
        this.verifyCode = verifyCode;
    }

    private String buildPasswordJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("password",password);
            jsonObject.put("verifyCode",verifyCode);
        } catch (JSONException e) {
        }
        return jsonObject.toString();
    }

    @Override
    public void writeParams(FieldSetter request) {
        request.setProvider(12);
        request.setToken(account);
        request.setExtraData(buildPasswordJson());
    }

    @Override
    public void writeThirdPartyParams(ThirdPartyAuthRequest request) {
        request.setProvider(12);
        request.setToken(account);
        request.setExtraData(buildPasswordJson());
    }

    public String getAccount() {
        return account;
    }

    @Override
    public int getProvider() {
        return 12;
    }
}
