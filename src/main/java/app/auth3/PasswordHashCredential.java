/*
 * Turns a user name, region, password and verification code into request fields under provider
 * code 11. The token field gets a key from AccountUtil.combine over user name and region. The
 * extra data gets a JSON object holding password and verifyCode, and each write rebuilds both
 * values from the stored fields.
 */
package app.auth3;

import auth.request.FieldSetter;
import auth.request.ThirdPartyAuthRequest;
import util.AccountUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class PasswordHashCredential extends BasePasswordCredential {
    private String userName;
    private String region;

    public PasswordHashCredential(String userName, String region, String password, String verifyCode) {
        this.userName = userName;
        this.region = region;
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
        request.setProvider(11);
        request.setToken(getUserKey());
        request.setExtraData(buildPasswordJson());
    }

    @Override
    public void writeThirdPartyParams(ThirdPartyAuthRequest request) {
        request.setProvider(11);
        request.setToken(getUserKey());
        request.setExtraData(buildPasswordJson());
    }

    public String getUserKey() {
        return AccountUtil.combine(userName, region);
    }

    @Override
    public int getProvider() {
        return 11;
    }
}
