/*
 * Contact update request holding a new email, a new phone, the verify code for the new contact and
 * a language, each set by a separate setter; no field has a default, so any field not set stays
 * null.
 */
package auth.request;

import com.huawei.agconnect.https.annotation.Field;

/**
 * update email or phone for user
 */
public class UpdateContactRequest extends AuthRequest {

    /**
     * new email
     */
    @Field("newEmail")
    private String newEmail;

    /**
     * new phone
     */
    @Field("newPhone")
    private String newPhone;

    /**
     * verify code
     */
    @Field("newVerifyCode")
    private String newVerifyCode;

    /**
     * 语言
     */
    @Field("lang")
    private String lang;

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setNewEmail(String newEmail) {
        this.newEmail = newEmail;
    }

    public void setNewPhone(String newPhone) {
        this.newPhone = newPhone;
    }

    public void setNewVerifyCode(String newVerifyCode) {
        this.newVerifyCode = newVerifyCode;
    }
}
