/*
 * Password reset request: the provider, new password and verify code are each filled by their own
 * setter before sending.
 */
package auth.request;

import com.huawei.agconnect.https.annotation.Field;

/**
 * reset password request
 */
public class ResetPasswordRequest extends AuthRequest {

    /**
     * Stays 0 if setProvider is never called.
     */
    @Field("provider")
    private int provider;

    /**
     * new password
     */
    @Field("newPassword")
    private String newPassword;

    /**
     * verify code
     */
    @Field("verifyCode")
    private String verifyCode;

    public void setProvider(int provider) {
        this.provider = provider;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
