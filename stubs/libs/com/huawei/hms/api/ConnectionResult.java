package com.huawei.hms.api;

/**
 * Stand-in for the Huawei HMS base SDK (not served by the Maven registry): only the members the app calls.
 */
public final class ConnectionResult {
    /**
     * Only SUCCESS is defined; the SDK class also defines its error codes.
     */
    public static final int SUCCESS = 0;

    private ConnectionResult() {
    }
}
