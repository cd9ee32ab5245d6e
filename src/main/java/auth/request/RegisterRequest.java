/*
 * Registration request with email, phone, password and verify code taken from the constructor,
 * useJwt fixed at 1 and an optional channel id.
 */
package auth.request;

import com.huawei.agconnect.https.annotation.Field;

/**
 * register request
 */
public class RegisterRequest extends AuthRequest {

    @Field("useJwt")
    private int useJwt = 1;

    @Field("email")
    private String email;

    @Field("phone")
    private String phone;

    /**
     * password
     */
    @Field("password")
    private String password;

    /**
     * verifyCode
     */
    @Field("verifyCode")
    private String verifyCode;

    @Field("channelId")
    private String channelId;

    /**
     * The context is used only to look up s4.a_2 for channelId; it is not passed to the
     * superclass, so the no-argument AuthRequest constructor runs.
     */
    public RegisterRequest(c4.c agcContext, String email, String phone, String password, String verifyCode) {
        this.email = email;
        this.phone = phone;
        this.password = password;
        this.verifyCode = verifyCode;
        s4.a_2 channelProvider = agcContext.e(s4.a_2.class);
        if (null != channelProvider) {
            this.channelId = channelProvider.a();
        }
    }
}
