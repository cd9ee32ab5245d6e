/*
 * Request sending an access token and a refresh token, each set through its own setter; neither
 * has a default, so a token left unset stays null.
 */
package auth.request;

import com.huawei.agconnect.https.annotation.Field;

/**
 * token update request
 */
public class TokenUpdateRequest extends AuthRequest {

    /**
     * access token
     */
    @Field("accessToken")
    private String accessToken;

    /**
     * refresh token
     */
    @Field("refreshToken")
    private String refreshToken;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
