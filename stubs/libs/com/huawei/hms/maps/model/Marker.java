package com.huawei.hms.maps.model;

import android.widget.ImageView;

/**
 * Stand-in for the Huawei HMS Maps SDK (not served by the Maven registry): only the members the app calls.
 * A marker placed on a HuaweiMap; the stand-in draws it as an ImageView inside the MapView, so a
 * click on that view is handed to the map's marker click listener.
 */
public final class Marker {
    private final LatLng position;
    private final ImageView view;
    private Object tag;

    public Marker(LatLng position, ImageView view) {
        this.position = position;
        this.view = view;
    }

    public LatLng getPosition() {
        return position;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setIcon(BitmapDescriptor icon) {
        view.setImageBitmap(icon == null ? null : icon.bitmap);
    }

    /** The view that draws this marker. */
    public ImageView getView() {
        return view;
    }
}
