/*
 * Implements the AGConnectAuth sign-in API on top of a UserCache, an ApiClient and a
 * VerifyCodeSender, all built from the same AgcContext. Each asynchronous operation creates a
 * TaskCompletionSource, sends a request through ApiClient and completes the task from its success
 * or failure listener. A server reply whose isSuccess() is false becomes an AGCAuthException
 * failure, while transport errors are passed on unchanged. The UserCache is the shared state:
 * successful sign-ins and account creations store a new user with SIGNED_IN, signOut and
 * deleteUser pass null with SIGNED_OUT, and getCurrentUser reads it back. Third-party sign-in runs
 * an AuthApi provider and then feeds its credential to signIn(credential).
 */
package app.auth;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.huawei.agconnect.api.AGConnectApi;
import com.huawei.agconnect.auth.AGCAuthException;
import com.huawei.agconnect.auth.AGConnectAuth;
import com.huawei.agconnect.auth.AGConnectAuthCredential;
import com.huawei.agconnect.auth.AGConnectUser;
import com.huawei.agconnect.auth.EmailUser;
import com.huawei.agconnect.auth.PhoneUser;
import com.huawei.agconnect.auth.SignInResult;
import com.huawei.agconnect.auth.VerifyCodeResult;
import com.huawei.agconnect.auth.VerifyCodeSettings;
import com.huawei.agconnect.auth.api.AuthApi;
import com.huawei.agconnect.auth.api.AuthLoginListener;
import com.huawei.agconnect.auth.internal.user.AGConnectDefaultUser;
import com.huawei.agconnect.common.api.AAID;

import annotation.Service;

import app.auth3.BaseAuthCredential;
import app.auth3.BasePasswordCredential;

import auth.request.AutoCreateLoginRequest;
import auth.request.DeleteUserRequest;
import auth.request.LoginRequest;
import auth.request.RegisterRequest;
import auth.request.TokenLoginRequest;
import auth.request.TokenUpdateRequest;

import cache.TokenListenerManager;
import cache.UserCache;
import core.AgcContext;
import network.ApiClient;
import util.AuthHelper;
import token.TokenEvent;
import token.TokenListener;

import auth.response.AnonymousSignInResponse;
import auth.response.CreateUserResponse;
import auth.response.DeleteUserResponse;
import auth.response.ResetPasswordResponse;
import auth.response.RevokeTokenResponse;
import auth.response.SignInCredentialResponse;

import tasks.OnCompleteListener;
import tasks.OnFailureListener;
import tasks.OnSuccessListener;
import tasks.Task;
import tasks.TaskCompletionSource;
import tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.List;

/**
 * A null argument to createUser or signIn(credential) throws IllegalArgumentException at once
 * instead of failing the returned task, so callers must handle both the exception and the task
 * failure.
 */
@Service
public class AuthClient extends AGConnectAuth {

    /**
     * manager token data saved by AGCAuth sdk
     */
    private final UserCache userCache;
    /**
     * Network request client
     */
    private final ApiClient client;

    /**
     * Holds its own ApiClient built from the same config, so verification-code requests do not go
     * through the client field.
     */
    private final VerifyCodeSender verifyCodeSender;

    /**
     * Passed to every request that needs the app configuration (RegisterRequest,
     * AutoCreateLoginRequest, TokenLoginRequest) and to AuthApi.login.
     */
    private final AgcContext config;

    /**
     * Constructor for AGConnectAuth
     *
     * @param context - not used
     * @param config - agc services config
     */
    public AuthClient(Context context, AgcContext config) {
        this.config = config;
        // Cache, network client and code sender are created per AuthClient, so two instances built
        // with the same config get separate UserCache objects.
        this.userCache = new UserCache(config);
        this.client = new ApiClient(config);
        verifyCodeSender =  new VerifyCodeSender(config);
    }

    /**
     * Get current login user
     *
     * @return AGConnectUser
     */
    @Override
    public AGConnectUser getCurrentUser() {
        // Reflects the cache state, which the sign-in paths set and which signOut and deleteUser
        // reset by passing null to updateUser.
        return userCache.getUser();
    }

    @Override
    public List<Integer> getSupportedAuthList() {
        // Every registered AuthApi component is resolved by name and names that resolve to null
        // are skipped. The list therefore holds one provider id per resolvable provider, in
        // getComponents order.
        List<String> components = AGConnectApi.getInstance().getComponents(AuthApi.class);
        List<Integer> list = new ArrayList<Integer>();
        for (String item : components) {
            AuthApi authProvider = AGConnectApi.getInstance().getObject(AuthApi.class, item);
            if (authProvider != null) {
                list.add(authProvider.providerId());
            }
        }
        return list;
    }

    /**
     * Get manager token data saved by AGCAuth sdk
     *
     * @return UserCache
     */
    public UserCache getUserCache() {
        return userCache;
    }

    @Override
    public void signOut() {

        // revokeLocalToken reads the user from the cache, so it must run before updateUser(null)
        // clears it. Providers are logged out even when nobody is signed in.
        if (getCurrentUser() != null) {
            // revoke token
            revokeLocalToken();

            // update user cache
            userCache.updateUser(null, TokenEvent.Action.SIGNED_OUT);
        }

        for (String item : AGConnectApi.getInstance().getComponents(AuthApi.class)) {
            AuthApi authProvider = AGConnectApi.getInstance().getObject(AuthApi.class, item);
            if (authProvider != null) {
                authProvider.logout();;
            }
        }
    }

    @Override
    public Task<Void> deleteUser() {
        return deleteUserRequest();
    }

    @Override
    public Task<SignInResult> signInAnonymously() {

        TaskCompletionSource<SignInResult> source = new TaskCompletionSource<>();
        // An anonymous current user is returned as is, with no network call. Any other signed-in
        // user fails the task with code 5.
        if (getCurrentUser() != null) {
            if (getCurrentUser().isAnonymous()) { // returns the current "anonymous user"
                source.setResult(new SignInResultImpl(getCurrentUser()));
            } else {
                source.setException(new AGCAuthException("already sign in a user", 5));
            }
        } else {
            // sign in request
            signInAnonymouslyRequest(source);
        }

        return source.getTask();

    }

    @Override
    public Task<SignInResult> signIn(final AGConnectAuthCredential credential) {
        // Throws rather than failing the task. signInWithCredentialRequest can likewise throw for
        // an unsupported credential type before any request is sent.
        if(credential == null){
            throw new IllegalArgumentException("credential null");
        }
        TaskCompletionSource<SignInResult> source = new TaskCompletionSource<>();
        // An anonymous current user does not block this call, so a credential sign-in can take its
        // place. Only a non-anonymous user fails the task with code 5.
        if (getCurrentUser() != null && !getCurrentUser().isAnonymous()) {
            source.setException(new AGCAuthException("already sign in a user", 5));
        } else {
            signInWithCredentialRequest(credential, source);
        }
        return source.getTask();
    }

    @Override
    public Task<SignInResult> signIn(Activity activity, int provider) {
        TaskCompletionSource<SignInResult> source = new TaskCompletionSource<>();
        // An unknown provider id fails the task with code 101 before login is called on any
        // provider.
        AuthApi authProvider = AuthHelper.getAuthApi(provider);
        if (authProvider == null) {
            source.setException(new AGCAuthException("this login mode not supported", 101));
            return source.getTask();
        }
        AuthLoginListener listener = new AuthLoginListener() {
            @Override
            public void loginSuccess(AGConnectAuthCredential credential) {
                // Signing out first keeps the nested signIn(credential) from failing with code 5
                // when a non-anonymous user is already cached.
                if(getCurrentUser() != null){
                    signOut();
                }
                // credential login
                signIn(credential).addOnCompleteListener(new OnCompleteListener<SignInResult>() {
                    @Override
                    public void onComplete(Task<SignInResult> task) {
                        if (task.isSuccessful()) {
                            source.setResult(task.getResult());
                        } else {
                            source.setException(task.getException());
                        }
                    }
                });
            }

            @Override
            public void loginFailure(Exception e) {
                source.setException(e);
            }

            @Override
            public void loginCancel() {
                // User cancellation is reported as a failure with code 100, so callers receive it
                // through the same failure path as real errors.
                AGCAuthException authException = new AGCAuthException("login cancel by user", 100);
                source.setException(authException);
            }
        };
        // The returned task completes only when the provider invokes one of the three listener
        // methods.
        authProvider.login(activity,config,listener);
        return source.getTask();
    }

    /**
     * Devinition createUser with EmailUser
     * @param emailUser - EmailUser
     * @return Task Showing results
     */
    @Override
    public Task<SignInResult> createUser(final EmailUser emailUser) {
        TaskCompletionSource<SignInResult> source = new TaskCompletionSource<>();
        if(emailUser == null){
            throw new IllegalArgumentException("emailUser null");
        }
        // verifyEmailUser(false) returns 0 when the input passes. Any other value serves both as
        // the error code and as the key for the message, and no request is sent.
        int result = emailUser.verifyEmailUser(false);
        if( result != 0){
            String description = AGCAuthException.getMsgByCode(result);
            source.setException(new AGCAuthException(description, result));
            return source.getTask();
        }
        // Phone is null for an email registration. createUser(PhoneUser) uses the same constructor
        // with email null instead.
        RegisterRequest request = new RegisterRequest(config, emailUser.getEmail(), null, emailUser.getPassword(), emailUser.getVerifyCode());
        client.execute(request, CreateUserResponse.class).addOnSuccessListener(TaskExecutors.b(), new OnSuccessListener<CreateUserResponse>() {
            @Override
            public void onSuccess(CreateUserResponse response) {
                if (response.isSuccess()) {
                    // uid and tokens from the response are set on the builder
                    AGConnectDefaultUser.u_2 builder = new AGConnectDefaultUser.u_2();
                    AGConnectDefaultUser.u_2 emailBuilder = builder.c(response.getUid())
                            .i(emailUser.getEmail());    //设置邮箱
                    AGConnectDefaultUser.u_2 tokenBuilder = emailBuilder.b(response.getAccessToken());
                    // The literal 12 is the same value resetPassword(email, ...) passes as
                    // accountType for email accounts; the phone registration uses 11.
                    AGConnectDefaultUser user = tokenBuilder.h(response.getRefreshToken())
                            .a(12)
                            .e(response.getExpiresIn())    //设置expireIn
                            .g();    //构建AGConnectDefaultUser实例;
                    // The result wraps getCurrentUser() read after updateUser, so it carries
                    // whatever the cache now holds rather than the local user object.
                    userCache.updateUser(user, TokenEvent.Action.SIGNED_IN);
                    SignInResult signInResult = new SignInResultImpl(getCurrentUser());
                    source.setResult(signInResult);
                } else {
                    AGCAuthException authException = new AGCAuthException(response);
                    source.setException(authException);
                }
            }
        }).addOnFailureListener(TaskExecutors.b(), new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    @Override
    public void addTokenListener(TokenListener tokenListener) {
        // Listeners are kept in the shared TokenListenerManager instance returned by
        // getInstance(), not per AuthClient.
        TokenListenerManager.getInstance().addTokenListener(tokenListener);
    }

    @Override
    public void removeTokenListener(TokenListener tokenListener) {
        TokenListenerManager.getInstance().removeTokenListener(tokenListener);
    }

    @Override
    public Task<VerifyCodeResult> requestVerifyCode(String email, VerifyCodeSettings settings) {
        // Delegates entirely. A null settings argument makes VerifyCodeSender throw
        // IllegalArgumentException synchronously.
        return verifyCodeSender.requestCodeForAccount(email, settings);
    }

    @Override
    public Task<VerifyCodeResult> requestVerifyCode(String countryCode, String phoneNumber, VerifyCodeSettings settings) {
        return verifyCodeSender.requestCodeForPhone(countryCode, phoneNumber, settings);
    }

    @Override
    public Task<Void> resetPassword(String email, String newPassword, String verifyCode) {
        TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();

        // param check
        if (TextUtils.isEmpty(email)) {
            taskCompletionSource.setException(new AGCAuthException("email can not be null or empty", 203817223));
            return taskCompletionSource.getTask();
        }

        if (TextUtils.isEmpty(newPassword)) {
            taskCompletionSource.setException(new AGCAuthException("newPassword can not be null or empty", 203818068));
            return taskCompletionSource.getTask();
        }

        if (TextUtils.isEmpty(verifyCode)) {
            taskCompletionSource.setException(new AGCAuthException("verify code can not be null or empty", 6));
            return taskCompletionSource.getTask();
        }
        // accountType 12 marks the email path here; the phone overload passes 11 together with the
        // formatted number.
        return resetPasswordRequest(email, newPassword, verifyCode, 12);
    }

    @Override
    public Task<Void> resetPassword(String countryCode, String phoneNumber, String newPassword, String verifyCode) {

        TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();
        // The number is formatted before the checks, and only password and code are checked; the
        // phone number itself is not validated here. An empty verify code fails with code 7 here,
        // against 6 in the email overload.
        String phoneNumberWithCountryAlpha = AuthHelper.formatPhoneNumber(countryCode, phoneNumber);

        // param check
        if (TextUtils.isEmpty(newPassword)) {
            taskCompletionSource.setException(new AGCAuthException("newPassword can not be null or empty", 203818068));
            return taskCompletionSource.getTask();
        }

        if (TextUtils.isEmpty(verifyCode)) {
            taskCompletionSource.setException(new AGCAuthException("verify code can not be null or empty", 7));
            return taskCompletionSource.getTask();
        }

        return resetPasswordRequest(phoneNumberWithCountryAlpha, newPassword, verifyCode, 11);
    }

    @Override
    public Task<SignInResult> createUser(final PhoneUser phoneUser) {

        TaskCompletionSource<SignInResult> source = new TaskCompletionSource<>();

        if(phoneUser == null){
            throw new IllegalArgumentException("phoneUser null");
        }

        // Same contract as the email path: a non-zero result from verifyPhoneUser(false) becomes
        // the error code and stops before the request.
        int result = phoneUser.verifyPhoneUser(false);
        if (result != 0) {
            String description = AGCAuthException.getMsgByCode(result);
            source.setException(new AGCAuthException(description, result));
            return source.getTask();
        }

        // Captured once so the success listener puts the same phone string into the built user
        // that was sent in the request.
        String realPhone = phoneUser.getPhone();
        // Client request
        RegisterRequest request = new RegisterRequest(config, null, realPhone, phoneUser.getPassword(), phoneUser.getVerifyCode());

        client.execute(request, CreateUserResponse.class).addOnSuccessListener(TaskExecutors.b(), new OnSuccessListener<CreateUserResponse>() {
            @Override
            public void onSuccess(CreateUserResponse response) {

                if (response.isSuccess()) {
                    // uid and tokens from the response are set on the builder
                    AGConnectDefaultUser.u_2 builder = new AGConnectDefaultUser.u_2();
                    AGConnectDefaultUser.u_2 phoneBuilder = builder.c(response.getUid())
                            .j(realPhone);    //设置phone
                    AGConnectDefaultUser.u_2 tokenBuilder = phoneBuilder.b(response.getAccessToken());
                    // The literal 11 matches the accountType the phone resetPassword overload
                    // passes.
                    AGConnectDefaultUser user = tokenBuilder.h(response.getRefreshToken())
                            .a(11)
                            .e(response.getExpiresIn())    //设置expireIn
                            .g();    //构建AGConnectDefaultUser实例;
                    // Same cache update and result construction as the email registration.
                    userCache.updateUser(user, TokenEvent.Action.SIGNED_IN);
                    SignInResult signInResult = new SignInResultImpl(getCurrentUser());
                    source.setResult(signInResult);

                } else {
                    AGCAuthException exception = new AGCAuthException(response);
                    source.setException(exception);
                }
            }
        }).addOnFailureListener(TaskExecutors.b(), new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                source.setException(exception);
            }
        });

        return source.getTask();
    }

    // 通用实现
    /**
     * Initiate a reset password request to the Server.
     *
     * @param account     用户的邮件或手机号（带国家码）
     * @param password    用户新密码
     * @param verifyCode  用户输入的验证码
     * @param accountType 用来标识account的类型：12 邮箱，11 手机号
     * @return Task 返回结果
     */
    private Task<Void> resetPasswordRequest(String account, final String password, String verifyCode, final int accountType) {

        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        // The same request type serves resets for both account kinds. accountType is passed
        // through unchanged from the caller, as 12 or 11.
        LoginRequest request = new LoginRequest(account, verifyCode, password, accountType);
        client.execute(request, ResetPasswordResponse.class).addOnSuccessListener(TaskExecutors.b(), new OnSuccessListener<ResetPasswordResponse>() {
            @Override
            public void onSuccess(ResetPasswordResponse response) {
                if (response.isSuccess()) {
                    // After a successful reset, a cached user whose getPasswordSetted() is 0 gets
                    // r(true) and is written back with saveUser rather than updateUser. When
                    // nobody is signed in, the reset still succeeds and the cache is left
                    // untouched.
                    if (getCurrentUser() != null && getCurrentUser().getPasswordSetted() == 0) {
                        ((AGConnectDefaultUser) getCurrentUser()).r(true);
                        userCache.saveUser((AGConnectDefaultUser) getCurrentUser());
                    }
                    source.setResult(null);
                } else {
                    AGCAuthException exception = new AGCAuthException(response);
                    source.setException(exception);
                }
            }
        }).addOnFailureListener(TaskExecutors.b(), new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                source.setException(exception);
            }
        });
        return source.getTask();
    }

    /**
     * Facility to obtain external token data.
     *
     * @param credential credential
     * @param source - return result
     */
    private void signInWithCredentialRequest(final AGConnectAuthCredential credential, TaskCompletionSource<SignInResult> source) {

        // Each credential writes its own fields into the request. Only BaseAuthCredential sets the
        // auto-create flag: isPersistent() true sends 1, false sends 0.
        AutoCreateLoginRequest request = new AutoCreateLoginRequest(config);

        if (credential instanceof BaseAuthCredential) {
            BaseAuthCredential baseAuthCredential = (BaseAuthCredential) credential;
            baseAuthCredential.writeParams(request);
            // auto-create flag
            int autoCreateUser = baseAuthCredential.isPersistent() ? 1 : 0;
            request.setAutoCreateUser(autoCreateUser);
        } else if (credential instanceof BasePasswordCredential) {
            BasePasswordCredential basePasswordCredential = (BasePasswordCredential) credential;
            basePasswordCredential.writePasswordParams(request);
        } else {
            // Any other AGConnectAuthCredential type throws synchronously out of signIn, before a
            // request is sent.
            throw new IllegalArgumentException("credential type error");
        }

        client.execute(request, SignInCredentialResponse.class).addOnSuccessListener(TaskExecutors.b(), new OnSuccessListener<SignInCredentialResponse>() {
            @Override
            public void onSuccess(SignInCredentialResponse response) {
                if (response.isSuccess()) {
                    // The user is built from both the response and the original credential, then
                    // stored with SIGNED_IN like the other sign-in paths.
                    AGConnectDefaultUser user = AGConnectDefaultUser.b(response, credential);

                    userCache.updateUser(user, TokenEvent.Action.SIGNED_IN);
                    SignInResult signInResult = new SignInResultImpl(getCurrentUser());
                    source.setResult(signInResult);
                } else {
                    // return failed
                    AGCAuthException authException = new AGCAuthException(response);
                    source.setException(authException);

                }
            }
        }).addOnFailureListener(TaskExecutors.b(), new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                source.setException(exception);
            }
        });

    }

    /**
     * when signIn anonymously, client request for token data
     *
     * @param source - return result
     */
    private void signInAnonymouslyRequest(TaskCompletionSource<SignInResult> source) {
        // Anonymous sign-in sends provider 0 with the AAID id as the token. The literal 0 passed
        // to a() on the builder below is the same value.
        TokenLoginRequest request = new TokenLoginRequest(config);
        request.setProvider(0);
        request.setToken(AAID.INSTANCE.getId());

        client.execute(request, AnonymousSignInResponse.class).addOnSuccessListener(TaskExecutors.b(), new OnSuccessListener<AnonymousSignInResponse>() {
            @Override
            public void onSuccess(AnonymousSignInResponse response) {
                if (response.isSuccess()) {
                    // update user cache and notify event; tokens from the response are set on the builder
                    AGConnectDefaultUser.u_2 builder = new AGConnectDefaultUser.u_2()
                            .f(true)    //设置是否匿名
                            .d(response.getUid());
                    AGConnectDefaultUser.u_2 tokenBuilder = builder.b(response.getAccessToken());
                    AGConnectDefaultUser user = tokenBuilder.h(response.getRefreshToken())
                            .a(0)
                            .g();    //构建AGConnectDefaultUser实例;
                    userCache.updateUser(user, TokenEvent.Action.SIGNED_IN);
                    SignInResult signInResult = new SignInResultImpl(getCurrentUser());
                    source.setResult(signInResult);
                } else {
                    // return failed
                    AGCAuthException authException = new AGCAuthException(response);
                    source.setException(authException);
                }

            }
        }).addOnFailureListener(TaskExecutors.b(), new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                source.setException(exception);
            }
        });

    }

    /**
     * Revoke the tokens of the cached user.
     */
    private void revokeLocalToken() {

        // The request is fired and its outcome is not awaited, so signOut clears the cache without
        // knowing whether revocation succeeded. The values of d() and w() go into the access and
        // refresh token fields.
        if (userCache.getUser() != null) {
            // revoke token
            TokenUpdateRequest idTokenRevokeRequest = new TokenUpdateRequest();
            idTokenRevokeRequest.setAccessToken(userCache.getUser().d());
            idTokenRevokeRequest.setRefreshToken(userCache.getUser().w());

            client.execute(idTokenRevokeRequest, RevokeTokenResponse.class);
        }
    }

    private Task<Void> deleteUserRequest() {

        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();

        // With no cached user, the task fails with code 2 and its standard message, and no network
        // call is made.
        if (userCache.getUser() != null) {
            DeleteUserRequest request = new DeleteUserRequest();
            request.setAccessToken(userCache.getUser().d());
            client.execute(request, DeleteUserResponse.class).addOnSuccessListener(TaskExecutors.b(), new OnSuccessListener<DeleteUserResponse>() {
                @Override
                public void onSuccess(DeleteUserResponse deleteUserResponse) {
                    if (deleteUserResponse.isSuccess()) {
                        // Clear user cache data
                        source.setResult(null);
                        userCache.updateUser(null, TokenEvent.Action.SIGNED_OUT);

                    } else {
                        AGCAuthException exception = new AGCAuthException(deleteUserResponse);
                        source.setException(exception);
                    }
                }
            }).addOnFailureListener(TaskExecutors.b(), new OnFailureListener() {
                @Override
                public void onFailure(Exception exception) {
                    source.setException(exception);
                }
            });
        } else {
            String description = AGCAuthException.getMsgByCode(2);
            source.setException(new AGCAuthException(description, 2));
        }
        return source.getTask();
    }
}
