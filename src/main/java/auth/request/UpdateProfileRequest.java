/*
 * Profile update request whose display name and photo URL are set independently and sent as
 * fields; either one left unset stays null.
 */
package auth.request;

import com.huawei.agconnect.https.annotation.Field;

/**
 * update user profile
 */
public class UpdateProfileRequest extends AuthRequest {

    /**
     * display name
     */
    @Field("displayName")
    private String displayName;

    /**
     * photo url
     */
    @Field("photoUrl")
    private String photoUrl;

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
