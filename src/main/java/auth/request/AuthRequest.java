/*
 * Common base for the auth requests: each constructor tags the request with the same service name
 * and SDK version, and initBase fills the app id header, the product id query and the cp id from
 * the context. Subclasses add their own annotated fields.
 */
package auth.request;

import com.huawei.agconnect.common.api.BaseRequest;
import com.huawei.agconnect.https.annotation.Header;
import com.huawei.agconnect.https.annotation.Query;

public abstract class AuthRequest extends BaseRequest {

    @Header("app_id")
    private String appId;

    @Query("productId")
    private String productId;

    /**
     * Carries no annotation, unlike appId and productId.
     */
    private String cpId;

    public AuthRequest() {
        setSdkServiceName("agconnect-auth");
        setSdkVersion("1.6.0.300");
    }

    public AuthRequest(c4.c agcContext) {
        super(agcContext);
        setSdkServiceName("agconnect-auth");
        setSdkVersion("1.6.0.300");
    }

    public String getCpId() {
        return cpId;
    }

    public String getAppId() {
        return appId;
    }

    @Override
    public void initBase(c4.c agcContext) {
        super.initBase(agcContext);

        this.appId = getHeaderAppId();
        this.productId = getHeaderProductId();
        this.cpId = agcContext.d().getString("/client/cp_id");
    }
}
