/*
 * Sends verification-code requests for an email address or a phone number and reports the server's
 * shortest resend interval and validity period. Each public method first builds a
 * VerifyCodeRequest through buildCodeRequest, passing null for whichever of email or phone is
 * unused. It then either returns a Task through requestCode or forwards the outcome to an
 * OnVerifyCodeCallBack through requestCodeWithCallback. Invalid arguments throw
 * IllegalArgumentException synchronously rather than failing a task.
 */
package app.auth;

import com.huawei.agconnect.auth.AGCAuthException;
import com.huawei.agconnect.auth.VerifyCodeResult;
import com.huawei.agconnect.auth.VerifyCodeSettings;

import auth.request.VerifyCodeRequest;

import core.AgcContext;
import network.ApiClient;
import util.AuthHelper;

import auth.response.VerifyCodeResponse;

import tasks.OnFailureListener;
import tasks.OnSuccessListener;
import tasks.Task;
import tasks.TaskCompletionSource;
import tasks.TaskExecutors;

public class VerifyCodeSender {

    /**
     * A separate ApiClient from the one in AuthClient, built from the same config.
     */
    private ApiClient client;

    public VerifyCodeSender(AgcContext config) {
        client = new ApiClient(config);
    }

    /**
     *  验证码发送
     * @param request  Request Data
     * @return 验证码结果
     */
    private Task<VerifyCodeResult> requestCode(VerifyCodeRequest request) {
        final TaskCompletionSource<VerifyCodeResult> source = new TaskCompletionSource<>();
        // A server reply whose isSuccess() is false becomes an AGCAuthException, and transport
        // errors pass through unchanged. These listeners are registered without an explicit
        // executor, unlike those in the callback path.
        this.client.execute(request, VerifyCodeResponse.class).addOnSuccessListener(new OnSuccessListener<VerifyCodeResponse>() {
            @Override
            public void onSuccess(VerifyCodeResponse response) {
                if(response.isSuccess()) {
                    source.setResult(new VerifyCodeResult(response.getShortestInterval(), response.getValidityPeriod()));
                } else {
                    AGCAuthException authException = new AGCAuthException(response);
                    source.setException(authException);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    /**
     * 验证码发送
     * @param request Request data
     * @param onVerifyCodeCallBack call back
     */
    private void requestCodeWithCallback(VerifyCodeRequest request,
                                         final VerifyCodeSettings.OnVerifyCodeCallBack onVerifyCodeCallBack) {
        // The public callers run buildCodeRequest first, so a null settings argument is reported
        // before a null callback.
        if(onVerifyCodeCallBack == null){
            throw new IllegalArgumentException("callback can not be null.");
        }

        // Both callback methods run on TaskExecutors.c(), so success and failure are delivered
        // through the same executor.
        requestCode(request).addOnSuccessListener(TaskExecutors.c(), new OnSuccessListener<VerifyCodeResult>() {
            @Override
            public void onSuccess(VerifyCodeResult result) {
                onVerifyCodeCallBack.onVerifySuccess(result.getShortestInterval(), result.getValidityPeriod());
            }

        }).addOnFailureListener(TaskExecutors.c(), new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                onVerifyCodeCallBack.onVerifyFailure(e);
            }
        });
    }

    /**
     * 验证码请求构建
     * @param email email
     * @param phone phone
     * @param settings send settings
     * @return VerifyCodeRequest
     */
    private VerifyCodeRequest buildCodeRequest(String email, String phone, VerifyCodeSettings settings) {
        // A null settings argument throws before any request object is created.
        if(settings == null){
            throw new IllegalArgumentException("invalid verifyCodeSettings.");
        }

        VerifyCodeRequest request = new VerifyCodeRequest();

        // Whichever of email and phone the caller does not use arrives here as null and is set as
        // null.
        request.setEmail(email);
        request.setPhone(phone);
        request.setAction(settings.getAction());
        request.setLang(settings.getLang());

        // A send interval of 0 counts as unset, so setSendInterval is never called. Any other
        // value, for example 30, is copied as is.
        if(settings.getSendInterval() != 0){
            request.setSendInterval(settings.getSendInterval());
        }

        return request;
    }

    /**
     * 邮件发送验证码
     * @param email Email
     * @param settings send settings
     * @return Task request
     */
    public Task<VerifyCodeResult> requestCodeForAccount(String email, VerifyCodeSettings settings) {
        return requestCode(buildCodeRequest(email, null, settings));
    }

    /**
     * 手机发送验证码
     * @param countryAlpha country
     * @param phoneNumber phoneNumber
     * @param settings send settings
     * @return Task request
     */
    public Task<VerifyCodeResult> requestCodeForPhone(String countryAlpha, String phoneNumber,
                                                      VerifyCodeSettings settings) {
        // AuthHelper.formatPhoneNumber combines the country code and number before the request is
        // built. The callback variant and AuthClient.resetPassword for phones use the same
        // formatting.
        String phoneNumberWithCountryAlpha = AuthHelper.formatPhoneNumber(countryAlpha, phoneNumber);
        return requestCode(buildCodeRequest(null, phoneNumberWithCountryAlpha, settings));

    }

    /**
     * 邮件发送验证码
     * @param email email
     * @param settings send settings
     * @param onVerifyCodeCallBack call back
     */
    public void sendCodeWithCallback(String email, VerifyCodeSettings settings,
                                     final VerifyCodeSettings.OnVerifyCodeCallBack onVerifyCodeCallBack) {
        // Unlike requestCodeForAccount, results arrive only through the callback and nothing is
        // returned.
        requestCodeWithCallback(buildCodeRequest(email, null, settings), onVerifyCodeCallBack);
    }

    /**
     * 手机发送验证码
     * @param countryAlpha country
     * @param phoneNumber phoneNumber
     * @param settings send settings
     * @param onVerifyCodeCallBack call back
     */
    public void sendPhoneCodeWithCallback(String countryAlpha, String phoneNumber,
                                          VerifyCodeSettings settings,
                                          final VerifyCodeSettings.OnVerifyCodeCallBack onVerifyCodeCallBack) {
        String phoneNumberWithCountryAlpha = AuthHelper.formatPhoneNumber(countryAlpha, phoneNumber);
        requestCodeWithCallback(buildCodeRequest(null, phoneNumberWithCountryAlpha, settings),
                onVerifyCodeCallBack);
    }
}
