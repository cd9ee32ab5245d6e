package com.huawei.hms.maps.model;

import android.graphics.Bitmap;

/**
 * Stand-in for the Huawei HMS Maps SDK (not served by the Maven registry): only the members the app calls.
 * A marker image; the stand-in keeps the bitmap it was made from (may be null).
 */
public final class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The bitmap this icon was made from, or null. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
