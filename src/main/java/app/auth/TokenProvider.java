/*
 * Supplies the current user's token through TokenSource, fetching the AGConnectAuth instance bound
 * to the stored config on every call. When nobody is signed in, the task succeeds with a null
 * result instead of failing, so callers must null-check. Otherwise the user's TokenResult is
 * copied into a TokenData.
 */
package app.auth;

import android.content.Context;

import com.huawei.agconnect.auth.AGConnectAuth;
import com.huawei.agconnect.auth.TokenResult;

import core.AgcContext;
import token.Tokens;
import token.TokenSource;

import tasks.OnCompleteListener;
import tasks.Task;
import tasks.TaskCompletionSource;
import tasks.TaskExecutors;

public class TokenProvider implements TokenSource {

    private final AgcContext config;

    /**
     * 构建函数
     *
     * @param context - not used
     * @param config - 配置信息
     */
    public TokenProvider(Context context, AgcContext config) {
        this.config = config;
    }

    @Override
    public Task<Tokens> getTokens() {
        // The default path does not force a token refresh.
        return getTokens(false);
    }

    @Override
    public Task<Tokens> getTokens(boolean forceToken) {
        final TaskCompletionSource<Tokens> source = new TaskCompletionSource<>();
        AGConnectAuth auth = AGConnectAuth.getInstance(config);
        // no signed-in user
        if (auth.getCurrentUser() == null) {
            source.setResult(null);
        } else {
            // get token
            auth.getCurrentUser().getToken(forceToken).addOnCompleteListener(TaskExecutors.b(),
                    new OnCompleteListener<TokenResult>() {
                        @Override
                        public void onComplete(Task<TokenResult> task) {
                            if (task.isSuccessful()) {
                                TokenResult tokenResult = task.getResult();
                                // Only the token and expire period are carried over; startTime and
                                // duration are set to 0.
                                TokenData tokenData = new TokenData(tokenResult.getExpirePeriod(), 0, 0, tokenResult.getToken());
                                source.setResult(tokenData);
                            } else {
                                source.setException(task.getException());
                            }
                        }
                    });
        }

        return source.getTask();
    }
}
