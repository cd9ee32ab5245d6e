package com.huawei.hms.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.LatLngBounds;
import com.huawei.hms.maps.model.MapStyleOptions;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Huawei HMS Maps SDK (not served by the Maven registry): only the members the app calls.
 * A plain renderer: it keeps the camera (centre and zoom), draws each marker as an ImageView inside
 * its MapView, moves them when the camera moves, and hands clicks on markers, on the map and on
 * the my-location button to the listeners the app set. Camera moves report a start at once and
 * the idle state on the next main-loop turn, as the SDK does.
 */
public final class HuaweiMap {
    private static final int REASON_DEVELOPER_ANIMATION = 3;
    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 20f;

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings(this);
    private final List<Marker> markers = new ArrayList<>();
    private final ImageView myLocationButton;

    private LatLng target = new LatLng(0.0, 0.0);
    private float zoom = MIN_ZOOM;
    private boolean myLocationEnabled;
    private MapStyleOptions mapStyle;

    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnCameraIdleListener cameraIdleListener;
    private OnCameraMoveStartedListener cameraMoveStartedListener;
    private OnMyLocationButtonClickListener myLocationButtonClickListener;

    HuaweiMap(MapView view) {
        this.view = view;
        myLocationButton = new ImageView(view.getContext());
        myLocationButton.setContentDescription("my location");
        myLocationButton.setImageResource(android.R.drawable.ic_menu_mylocation);
        myLocationButton.setVisibility(ImageView.GONE);
        myLocationButton.setOnClickListener(v -> onMyLocationButtonClicked());
        view.addView(myLocationButton, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.TOP | android.view.Gravity.END));
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Always returns true and only stores the style, which nothing draws; the SDK returns false
     * when it could not apply the style.
     */
    public boolean setMapStyle(MapStyleOptions style) {
        mapStyle = style;
        return true;
    }

    public Marker addMarker(MarkerOptions options) {
        ImageView markerView = new ImageView(view.getContext());
        Marker marker = new Marker(options.getPosition(), markerView);
        marker.setIcon(options.getIcon());
        markerView.setZ(options.getZIndex());
        markerView.setContentDescription("marker " + options.getPosition());
        markerView.setOnClickListener(v -> onMarkerClicked(marker));
        view.addView(markerView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        markers.add(marker);
        placeMarker(marker);
        return marker;
    }

    public void clear() {
        for (Marker marker : markers) {
            view.removeView(marker.getView());
        }
        markers.clear();
    }

    public void moveCamera(CameraUpdate update) {
        if (cameraMoveStartedListener != null) {
            cameraMoveStartedListener.onCameraMoveStarted(REASON_DEVELOPER_ANIMATION);
        }
        apply(update);
        handler.post(() -> {
            if (cameraIdleListener != null) {
                cameraIdleListener.onCameraIdle();
            }
        });
    }

    /** The stand-in does not animate: the camera jumps as with moveCamera. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // Only shows or hides the button; the SDK also draws the device's location on the map when
        // this is turned on.
        myLocationEnabled = enabled;
        updateMyLocationButton();
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListener = listener;
    }

    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
        myLocationButtonClickListener = listener;
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;

        void onCameraMoveStarted(int reason);
    }

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    // --- rendering ---

    void onMapClicked() {
        // Passes the camera centre wherever the tap landed, where the SDK passes the tapped point.
        if (mapClickListener != null) {
            mapClickListener.onMapClick(target);
        }
    }

    void updateMyLocationButton() {
        boolean shown = myLocationEnabled && uiSettings.isMyLocationButtonEnabled();
        myLocationButton.setVisibility(shown ? ImageView.VISIBLE : ImageView.GONE);
    }

    void placeMarkers() {
        for (Marker marker : markers) {
            placeMarker(marker);
        }
    }

    LatLngBounds visibleBounds() {
        double halfLng = width() / 2.0 / pixelsPerDegree();
        double halfLat = height() / 2.0 / pixelsPerDegree();
        return new LatLngBounds(
                new LatLng(target.latitude - halfLat, target.longitude - halfLng),
                new LatLng(target.latitude + halfLat, target.longitude + halfLng));
    }

    private void onMarkerClicked(Marker marker) {
        boolean consumed = markerClickListener != null && markerClickListener.onMarkerClick(marker);
        // Without a consuming listener the stub only centres the marker; the SDK also opens the
        // marker's info window where it has one.
        if (!consumed) {
            moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        }
    }

    private void onMyLocationButtonClicked() {
        boolean consumed = myLocationButtonClickListener != null
                && myLocationButtonClickListener.onMyLocationButtonClick();
        if (consumed) {
            return;
        }
        // Centres on the last fix LocationManager holds, GPS before network, where the SDK centres
        // on the current location; with no permission or no fix the click does nothing.
        Location location = lastKnownLocation();
        if (location != null) {
            moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        }
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) view.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return gps != null ? gps : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            return null;
        }
    }

    private void apply(CameraUpdate update) {
        if (update.bounds != null) {
            LatLngBounds b = update.bounds;
            target = new LatLng((b.southwest.latitude + b.northeast.latitude) / 2.0,
                    (b.southwest.longitude + b.northeast.longitude) / 2.0);
            double usableWidth = Math.max(1, (update.width > 0 ? update.width : width()) - 2 * update.padding);
            double usableHeight = Math.max(1, (update.height > 0 ? update.height : height()) - 2 * update.padding);
            double spanLng = b.northeast.longitude - b.southwest.longitude;
            double spanLat = b.northeast.latitude - b.southwest.latitude;
            double scale = Math.min(
                    spanLng > 0 ? usableWidth / spanLng : Double.MAX_VALUE,
                    spanLat > 0 ? usableHeight / spanLat : Double.MAX_VALUE);
            zoom = clampZoom((float) (Math.log(scale * 360.0 / 256.0) / Math.log(2)));
        } else {
            target = update.target;
            if (!Float.isNaN(update.zoom)) {
                zoom = clampZoom(update.zoom);
            }
        }
        placeMarkers();
    }

    private void placeMarker(Marker marker) {
        ImageView markerView = marker.getView();
        double x = width() / 2.0 + (marker.getPosition().longitude - target.longitude) * pixelsPerDegree();
        double y = height() / 2.0 - (marker.getPosition().latitude - target.latitude) * pixelsPerDegree();
        markerView.setTranslationX((float) x - markerView.getMeasuredWidth() / 2f);
        markerView.setTranslationY((float) y - markerView.getMeasuredHeight());
    }

    /**
     * One scale for both axes, so latitude is not stretched with distance from the equator as on
     * the SDK's Mercator map; placed markers and bounds fits drift from the SDK's away from it.
     */
    private double pixelsPerDegree() {
        return 256.0 * Math.pow(2.0, zoom) / 360.0;
    }

    private int width() {
        int w = view.getWidth();
        return w > 0 ? w : metrics().widthPixels;
    }

    private int height() {
        int h = view.getHeight();
        return h > 0 ? h : metrics().heightPixels;
    }

    private DisplayMetrics metrics() {
        return view.getResources().getDisplayMetrics();
    }

    private static float clampZoom(float value) {
        if (Float.isNaN(value) || value > MAX_ZOOM) return MAX_ZOOM;
        return Math.max(MIN_ZOOM, value);
    }
}
