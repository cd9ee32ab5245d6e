package com.huawei.hms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Huawei HMS Maps SDK (not served by the Maven registry): only the members the app calls.
 * Draws no tiles: it holds one HuaweiMap, hands it out asynchronously like the SDK, shows the
 * map's markers as child views and passes a click on the empty map to the map click listener.
 * The lifecycle calls are accepted and do nothing.
 */
public class MapView extends FrameLayout {
    private final HuaweiMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new HuaweiMap(this);
        setOnClickListener(v -> map.onMapClicked());
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        map.placeMarkers();
    }
}
