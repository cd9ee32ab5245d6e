package com.huawei.hms.maps;

/**
 * Stand-in for the Huawei HMS Maps SDK (not served by the Maven registry): only the members the app calls.
 */
public interface OnMapReadyCallback {
    void onMapReady(HuaweiMap map);
}
