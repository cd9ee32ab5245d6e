/*
 * Third-party authorization request sending a provider, token and extra data, with useJwt fixed at
 * 1 and a channel id taken from the context. It has the same setters as ThirdPartyLoginRequest but
 * does not implement FieldSetter and sends no autoCreateUser field.
 */
package auth.request;

import com.huawei.agconnect.https.annotation.Field;

/**
 * third party authorization request
 */
public class ThirdPartyAuthRequest extends AuthRequest {

    @Field("provider")
    private int provider;

    /**
     * token
     */
    @Field("token")
    private String token;

    /**
     * extraData
     */
    @Field("extraData")
    private String extraData;

    @Field("useJwt")
    private int useJwt = 1;

    @Field("channelId")
    private String channelId;

    public ThirdPartyAuthRequest(c4.c agcContext) {
        super(agcContext);
        // A null lookup leaves channelId null.
        s4.a_2 channelProvider = agcContext.e(s4.a_2.class);
        if (null != channelProvider) {
            this.channelId = channelProvider.a();
        }
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setProvider(int provider) {
        this.provider = provider;
    }
}
