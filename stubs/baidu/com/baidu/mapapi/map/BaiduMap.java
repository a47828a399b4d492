// Stand-in for the Baidu map SDK (not served on Maven Central): the map model behind a MapView: overlays, camera status, my-location data, flags and listeners; status changes reach the listeners on the main looper.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    /** The reason passed to onMapStatusChangeStart: the stand-in map only moves when the app asks. */
    private static final int REASON_DEVELOPER_ANIMATION = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    private final List<OnMarkerClickListener> markerClickListeners = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    /** Starts at zoom 12 over the stand-in's default location (see LocationClient). */
    private MapStatus status = new MapStatus(new LatLng(36.0611, 103.8343), 12f, null);
    private OnMapStatusChangeListener statusListener;
    private OnPolylineClickListener polylineClickListener;
    private MyLocationConfiguration myLocationConfiguration;
    private boolean myLocationEnabled, trafficEnabled, heatMapEnabled, indoorEnabled, indoorPoi, operateLayer, buildings = true;
    private int mapType = MAP_TYPE_NORMAL;

    BaiduMap() {
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPolylineClickListener {
        boolean onPolylineClick(Polyline polyline);
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        animateMapStatus(update, 0);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        animateMapStatus(update, 300);
    }

    /**
     * Sets the new status at once; the listener hears start and change on the main looper and
     * finish after durationMs. A new change drops the callbacks still pending from the last one.
     */
    public void animateMapStatus(MapStatusUpdate update, int durationMs) {
        if (update == null) return;
        final MapStatus next = update.applyTo(status);
        status = next;
        handler.removeCallbacksAndMessages(null);
        handler.post(() -> {
            if (statusListener != null) {
                statusListener.onMapStatusChangeStart(next, REASON_DEVELOPER_ANIMATION);
                statusListener.onMapStatusChange(next);
            }
        });
        handler.postDelayed(() -> {
            if (statusListener != null) statusListener.onMapStatusChangeFinish(next);
        }, Math.max(0, durationMs));
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        if (listener != null && !markerClickListeners.contains(listener)) markerClickListeners.add(listener);
    }

    public void removeMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListeners.remove(listener);
    }

    public void setOnPolylineClickListener(OnPolylineClickListener listener) {
        polylineClickListener = listener;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        for (OverlayOptions option : options) added.add(addOverlay(option));
        return added;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        overlay.map = null;
    }

    /** The overlays now on the map, in the order they were added. */
    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(new ArrayList<>(overlays));
    }

    public void clear() {
        for (Overlay overlay : new ArrayList<>(overlays)) removeOverlay(overlay);
    }

    /** Drops the status callbacks still pending (the MapView is being destroyed). */
    void cancelPending() {
        handler.removeCallbacksAndMessages(null);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * These setters only store their flags: no map type, traffic, heat map, indoor, building or
     * my-location layer is drawn, while the real map renders each as set.
     */
    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setBaiduHeatMapEnabled(boolean enabled) {
        heatMapEnabled = enabled;
    }

    public void setIndoorEnable(boolean enabled) {
        indoorEnabled = enabled;
    }

    public void showMapIndoorPoi(boolean show) {
        indoorPoi = show;
    }

    public void showOperateLayer(boolean show) {
        operateLayer = show;
    }

    public void setBuildingsEnabled(boolean enabled) {
        buildings = enabled;
    }
}
