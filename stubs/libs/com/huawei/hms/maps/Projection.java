package com.huawei.hms.maps;

import com.huawei.hms.maps.model.VisibleRegion;

/**
 * Stand-in for the Huawei HMS Maps SDK (not served by the Maven registry): only the members the app calls.
 */
public final class Projection {
    private final HuaweiMap map;

    Projection(HuaweiMap map) {
        this.map = map;
    }

    public VisibleRegion getVisibleRegion() {
        return new VisibleRegion(map.visibleBounds());
    }
}
