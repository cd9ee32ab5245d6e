/*
 * Request for a verification code sent to a phone or email, with an action code, language and send
 * interval set through setters.
 */
package auth.request;

import com.huawei.agconnect.https.annotation.Field;

/**
 * fetch the verify code for verification
 */
public class VerifyCodeRequest extends AuthRequest {

    @Field("phone")
    private String phone;

    @Field("email")
    private String email;

    @Field("action")
    private int action;



    /**
     * language
     */
    @Field("lang")
    private String lang;

    /**
     * verify code interval time
     */
    @Field("sendInterval")
    private Integer sendInterval;

    /**
     * action is a primitive, so it is sent as 0 when this is never called.
     */
    public void setAction(int action) {
        this.action = action;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Accepts null, since sendInterval is a boxed Integer, unlike the primitive action.
     */
    public void setSendInterval(Integer sendInterval) {
        this.sendInterval = sendInterval;
    }
}
