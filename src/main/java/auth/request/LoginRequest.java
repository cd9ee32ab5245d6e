/*
 * Account login request carrying an account, password, verify code and provider, all set once
 * through the constructor.
 */
package auth.request;

import com.huawei.agconnect.https.annotation.Field;

/**
 * login request
 */
public class LoginRequest extends AuthRequest {

    @Field("account")
    private String account;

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

    @Field("provider")
    private int provider;

    /**
     * Arguments come as account, verifyCode, password, provider, not in field order; no context is
     * passed to the superclass here.
     */
    public LoginRequest(String account, String verifyCode, String password, int provider) {
        this.account = account;
        this.password = password;
        this.verifyCode = verifyCode;
        this.provider = provider;
    }
}
