/*
 * Query request whose provider is sent as a query string; setProvider converts the int, so 5
 * becomes "5".
 */
package auth.request;

import com.huawei.agconnect.https.annotation.Query;

/**
 * provider query request
 */
public class ProviderQueryRequest extends AuthRequest {

    @Query("provider")
    private String provider;

    public void setProvider(int provider) {
        this.provider = String.valueOf(provider);
    }
}
