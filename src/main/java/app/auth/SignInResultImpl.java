/*
 * Holds the user passed at construction and returns it from getUser; that reference never changes
 * afterwards.
 */
package app.auth;

import com.huawei.agconnect.auth.AGConnectUser;
import com.huawei.agconnect.auth.SignInResult;

/**
 * 登录响应数据
 */
public class SignInResultImpl implements SignInResult {

    private AGConnectUser user;

    public SignInResultImpl(AGConnectUser currentUser) {
        user = currentUser;
    }

    @Override
    public AGConnectUser getUser() {
        return user;
    }
}
