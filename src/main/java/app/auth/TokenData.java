/*
 * Value object exposed as TokenResult, Tokens and TokenEvent at once. getToken and getTokenString
 * both return the same string, and getExpirePeriod returns the stored period. The second
 * constructor sets all three timing fields to 0 and also records a sign-in action.
 */
package app.auth;

import com.huawei.agconnect.auth.TokenResult;

import token.TokenEvent;
import token.Tokens;

public class TokenData implements TokenResult, Tokens, TokenEvent {

    private long expirePeriod;
    private long startTime;
    private long duration;
    private String token;

    private TokenEvent.Action signInState;

    public TokenData(long expirePeriod, long startTime, long duration, String token) {
        this.expirePeriod = expirePeriod;
        this.startTime = startTime;
        this.duration = duration;
        this.token = token;
    }

    public TokenData(TokenEvent.Action signInState, String token) {
        this(0, 0, 0, token);
        this.signInState = signInState;
    }
    @Override
    public String getTokenString() {
        return token;
    }
    @Override
    public long getExpirePeriod() {
        return expirePeriod;
    }
    @Override
    public String getToken() {
        return token;
    }
}
