/*
 * Holds a player token and profile data and writes them under provider code 5. The token goes in
 * the token field. The extra data is a JSON object that joins the request's appId and cpId with
 * the stored player fields, so building it needs the request itself. Both request paths share
 * buildJson, but the generic path adds extra data only for AuthRequest instances.
 */
package app.auth3;

import auth.request.AuthRequest;
import auth.request.FieldSetter;
import auth.request.ThirdPartyAuthRequest;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * To hold the credential data of a player-based account
 *
 */
public class PlayerCredential extends BaseAuthCredential {
    private String token;
    private String playerId;
    private String displayName;
    private String imageUrl;
    private int playerLevel;
    private String timestamp;
    private String unionId;
    private String openId;
    private String accessToken;
    private String openIdSign;

    public PlayerCredential(String token, String playerId, String displayName, String imageUrl, int playerLevel, String timestamp, boolean persistent, String openId, String unionId, String accessToken, String openIdSign) {
        this.token = token;
        this.playerId = playerId;
        this.displayName = displayName;
        this.imageUrl = imageUrl;
        this.playerLevel = playerLevel;
        this.timestamp = timestamp;
        this.persistent = persistent;
        this.openId = openId;
        this.unionId = unionId;
        this.accessToken = accessToken;
        this.openIdSign = openIdSign;
    }

    /**
     * Returns null rather than a partial string if any put throws, because ret is assigned only
     * after every field is added. The timestamp is written under the key ts.
     */
    private String buildJson(AuthRequest request) {
        String ret = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("appId",request.getAppId());
            jsonObject.put("cpId",request.getCpId());
            jsonObject.put("ts",this.timestamp);
            jsonObject.put("playerId",this.playerId);
            jsonObject.put("playerLevel",this.playerLevel);
            jsonObject.put("displayName",this.displayName);
            jsonObject.put("imageUrl",this.imageUrl);
            jsonObject.put("openId",this.openId);
            jsonObject.put("unionId",this.unionId);
            jsonObject.put("accessToken",this.accessToken);
            jsonObject.put("openIdSign",this.openIdSign);
            ret = jsonObject.toString();
        } catch (JSONException e) {

        }
        return ret;
    }

    @Override
    public void writeParams(FieldSetter request) {
        request.setProvider(5);
        request.setToken(token);
        // Any other FieldSetter offers no appId or cpId, so extra data stays unset and only
        // provider and token are written.
        if (request instanceof AuthRequest) {
            request.setExtraData(buildJson((AuthRequest) request)); // 输入AuthRequest
        }
    }

    @Override
    public void writeThirdPartyParams(ThirdPartyAuthRequest request) {
        request.setProvider(5);
        request.setToken(token);
        // ThirdPartyAuthRequest is passed straight to buildJson, which takes an AuthRequest, so no
        // type check is needed here.
        request.setExtraData(buildJson(request));
    }

    @Override
    public int getProvider() {
        return 5;
    }
}
