/*
 * Token login request: the provider and token come from setters, useJwt is fixed at 1, and
 * channelId is taken from the context at construction.
 */
package auth.request;

import com.huawei.agconnect.https.annotation.Field;

/**
 * token login request
 */
public class TokenLoginRequest extends AuthRequest {

    @Field("provider")
    private int provider;

    @Field("token")
    private String token;

    @Field("useJwt")
    private int useJwt = 1;

    @Field("channelId")
    private String channelId;

    public TokenLoginRequest(c4.c agcContext) {
        super(agcContext);
        // Skipped when the context has no s4.a_2 instance, which leaves channelId null.
        s4.a_2 channelProvider = agcContext.e(s4.a_2.class);
        if (null != channelProvider) {
            this.channelId = channelProvider.a();
        }
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setProvider(int provider) {
        this.provider = provider;
    }
}
