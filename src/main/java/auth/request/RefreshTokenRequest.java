/*
 * Request carrying a refresh token set by setRefreshToken, with useJwt always sent as 1 because
 * that field has no setter.
 */
package auth.request;

import com.huawei.agconnect.https.annotation.Field;

/**
 * refresh token
 */
public class RefreshTokenRequest  extends AuthRequest {

    /**
     * refresh token
     */
    @Field("refreshToken")
    private String refreshToken;

    @Field("useJwt")
    private int useJwt = 1;

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
