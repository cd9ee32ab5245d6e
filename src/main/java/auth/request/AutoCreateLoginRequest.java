/*
 * Login request whose provider, token and extra data are filled through the FieldSetter methods,
 * plus an autoCreateUser flag set separately; useJwt is fixed at 1.
 */
package auth.request;

import com.huawei.agconnect.https.annotation.Field;

/**
 * AutoCreateLoginRequest
 */
public class AutoCreateLoginRequest extends AuthRequest implements FieldSetter{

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

    /**
     * Stays 0 until setAutoCreateUser is called.
     */
    @Field("autoCreateUser")
    private int autoCreateUser;

    /**
     * No setter exists, so this is always sent as 1.
     */
    @Field("useJwt")
    private int useJwt = 1;

    @Field("channelId")
    private String channelId;

    public AutoCreateLoginRequest(c4.c agcContext) {
        super(agcContext);
        // channelId is set only when the context returns an s4.a_2 instance; otherwise it stays
        // null.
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

    public void setAutoCreateUser(int autoCreateUser) {
        this.autoCreateUser = autoCreateUser;
    }
}
