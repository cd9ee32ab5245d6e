/*
 * Third-party login request filled through FieldSetter, with channelId resolved in the
 * constructor; unlike AutoCreateLoginRequest it has no autoCreateUser setter.
 */
package auth.request;

import com.huawei.agconnect.https.annotation.Field;

/**
 * third party login request
 */
public class ThirdPartyLoginRequest extends AuthRequest implements FieldSetter{

    @Field("provider")
    private int provider;

    @Field("token")
    private String token;

    /**
     * extraData
     */
    @Field("extraData")
    private String extraData;

    /**
     * Private with no setter, so this request always sends autoCreateUser as 0.
     */
    @Field("autoCreateUser")
    private int autoCreateUser = 0;

    /**
     * Likewise always sent as 1.
     */
    @Field("useJwt")
    private int useJwt = 1;

    @Field("channelId")
    private String channelId;

    public ThirdPartyLoginRequest(c4.c agcContext) {
        super(agcContext);
        // channelId stays null when the context yields no s4.a_2 instance.
        s4.a_2 channelProvider = agcContext.e(s4.a_2.class);
        if (null != channelProvider) {
            this.channelId = channelProvider.a();
        }
    }

    @Override
    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    @Override
    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public void setProvider(int provider) {
        this.provider = provider;
    }
}
