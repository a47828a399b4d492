/*
 * Static helpers around the Baidu map, location and route-search SDKs. setupMap applies fixed
 * display and gesture settings, LocationHelper wraps a LocationClient, and the moveCamera, marker
 * and zoom helpers animate the map over 500 ms. The two route methods share one lazily created
 * RoutePlanSearch held in a static field. Each registers a new result listener on it, then sends a
 * time-first driving request through the overlay's waypoints and draws the result onto the
 * caller's DrivingRouteOverlay. destroyRouteSearch releases that shared search, and the icon
 * helpers build a BitmapDescriptor whose bitmap is swapped for a redrawn copy.
 */
package com.cynevia.zhuanche.customer.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.cynevia.zhuanche.customer.App;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.DrivingRouteOverlay;
import com.cynevia.zhuanche.customer.SimpleRoutePlanListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MapUtil {

    /**
     * Shared by both route methods. It is created on first use and cleared by destroyRouteSearch,
     * after which the next route call makes a fresh one.
     */
    private static RoutePlanSearch routeSearch;

    public static void setupMap(MapView mapView, BaiduMap map){
        // Turns on the my-location layer, whose icon and NORMAL mode are set by the configuration
        // below.
        map.setMyLocationEnabled(true);
        map.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        map.setTrafficEnabled(false);
        map.setBaiduHeatMapEnabled(false);
        map.setIndoorEnable(false);
        map.showOperateLayer(false);
        map.showMapIndoorPoi(false);
        map.setBuildingsEnabled(true);

        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        MyLocationConfiguration myLocationConfiguration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, BitmapDescriptorFactory.fromResource(R.drawable.ic_my_location));
        map.setMyLocationConfiguration(myLocationConfiguration);

        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setCompassEnabled(false);
        uiSettings.setZoomGesturesEnabled(true);
        uiSettings.setScrollGesturesEnabled(true);
        // Zoom and scroll gestures stay on, while tilt and rotation gestures are off, so users
        // cannot tilt or turn the map by touch.
        uiSettings.setOverlookingGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);

        try{
            // The style file is extracted from assets to a path the map view can read. If
            // extraction throws IOException, the trace is printed and the enable call is skipped,
            // so the map keeps its default style.
            mapView.setMapCustomStylePath(new TtsResource(mapView.getContext()).extractAsset("custom_map_config_sty.sty"));
            mapView.setMapCustomStyleEnable(true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds one LocationClient built on the application context. Listeners are added and removed
     * through chainable calls, and start, stop, restart and isStarted each check the client for
     * null first.
     */
    public static class LocationHelper{
        LocationClient locationClient;

        public LocationHelper(Context context){
            // Privacy consent is given before the client is constructed.
            LocationClient.setAgreePrivacy(true);
            try{
                // If construction throws, the exception is only printed and locationClient stays
                // null.
                locationClient = new LocationClient(context.getApplicationContext());
            }catch (Exception e){
                e.printStackTrace();
            }
            // Every helper is configured with a 10-second request interval.
            applyOptions(10);
        }

        /**
         * Returns this so calls can be chained, as in new
         * LocationHelper(ctx).addListener(l).start(); a null listener is skipped.
         */
        public LocationHelper addListener(BDAbstractLocationListener listener){
            if(listener != null){
                locationClient.registerLocationListener(listener);
            }
            return this;
        }

        public LocationHelper removeListener(BDAbstractLocationListener listener){
            if(listener != null){
                locationClient.unRegisterLocationListener(listener);
            }
            return this;
        }

        public void start(){
            // Only starts a client that is not already running, so repeated calls result in a
            // single start.
            if(locationClient != null && !locationClient.isStarted()){
                locationClient.start();
            }
        }

        public void stop(){
            if(locationClient != null && locationClient.isStarted()){
                locationClient.stop();
            }
        }

        public boolean isStarted() {
            if (locationClient != null) {
                return locationClient.isStarted();
            }
            return false;
        }

        public void restart(){
            if(locationClient != null){
                locationClient.restart();
            }
        }

        /**
         * interval is in seconds, so the 10 passed by the constructor becomes a scan span of 10000
         * ms. The other options request, with each fix, the address, a place description, nearby
         * POIs, altitude and device direction.
         */
        private void applyOptions(int interval) {
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式：高精度
            option.setCoorType("bd09ll");//返回百度经纬度坐标
            option.setScanSpan(interval * 1000);//发起定位请求的间隔，单位ms
            option.setOpenGps(true);//使用gps
            option.setLocationNotify(false);
            option.setIgnoreKillProcess(true);//stop时不杀死定位进程
            option.SetIgnoreCacheException(false);
            option.setEnableSimulateGps(false);//过滤GPS仿真结果
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);
            option.setNeedDeviceDirect(true);
            option.setIsNeedLocationPoiList(true);
            option.setIsNeedAltitude(true);
            option.setProdName("示例应用");
            // The options take effect once set on the client; the constructor does this before any
            // start call can run.
            locationClient.setLocOption(option);
        }
    }

    public static void moveCamera(BaiduMap map, LatLng latLng){
        moveCamera(map, latLng, true, 17.0F);
    }

    public static void moveCamera(BaiduMap map, LatLng latLng, boolean zoom){
        moveCamera(map, latLng, zoom, 17.0F);
    }

    /**
     * Skips the move when latLng is null or either coordinate is exactly 0, so an unset position
     * never sends the camera to 0. The overloads default to zoom level 17; with zoom false, only
     * the center changes and the current zoom is kept.
     */
    public static void moveCamera(BaiduMap map, LatLng latLng, boolean zoom, float level){
        if(latLng == null || latLng.latitude == 0 || latLng.longitude == 0){
            return;
        }

        MapStatus.Builder builder = new MapStatus.Builder();

        builder.target(latLng);

        if (zoom) {
            builder.zoom(level);
        }

        // The transition is animated over 500 ms.
        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()), 500);
    }

    public static void moveCamera(BaiduMap map, LatLng latLng, float level){
        moveCamera(map, latLng, true, level);
    }

    public static void drawDrivingRoute (Context context, DrivingRouteOverlay routeOverlay, BaiduMap map, LatLng startPoint, LatLng endPoint, boolean drawEnd) {
        drawDrivingRoute(context, routeOverlay, map, startPoint, endPoint, drawEnd, null);
    }

    /**
     * Does nothing unless both points are non-null with nonzero latitude and longitude. The search
     * is asynchronous: the listener created here handles the driving result later.
     */
    public static void drawDrivingRoute (Context context, DrivingRouteOverlay routeOverlay, BaiduMap map, LatLng startPoint, LatLng endPoint, boolean drawEnd, Callback callback) {

        if (startPoint != null && endPoint != null && startPoint.latitude != 0 && startPoint.longitude != 0 && endPoint.latitude != 0 && endPoint.longitude != 0) {
            if (routeSearch == null) {
                routeSearch = RoutePlanSearch.newInstance();
            }

            OnGetRoutePlanResultListener listener = new SimpleRoutePlanListener() {
                @Override
                public void onGetDrivingRouteResult(DrivingRouteResult result) {
                    // Without an overlay, the result is dropped.
                    if (routeOverlay == null) {
                        return;
                    }

                    // On success, the first route line is loaded into the overlay and highlighted.
                    // With a callback, the overlay is not added to the map, and callback.onDone is
                    // called instead. Without one, the overlay is added and, if drawEnd is true,
                    // zoomed to fit an area of screen width less ScreenUtils.dpToPx(context, 20)
                    // by screen height less 10.
                    if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                            routeOverlay.setHighlighted(true);
                            routeOverlay.setRouteLine(result.getRouteLines().get(0));
                            if(callback != null){
                                callback.onDone();
                            }else{
                                routeOverlay.addToMap();
                                if (drawEnd) {
                                    routeOverlay.zoomToSpan(App.screenWidth - ScreenUtils.dpToPx(context, 20), App.screenHeight - 10);
                                    MapStatus.Builder builder = new MapStatus.Builder();
                                    map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()), 500);
                                }
                            }
                        }
                    } else {
                        // A null result or any error unhighlights the overlay, and no route is
                        // drawn.
                        routeOverlay.setHighlighted(false);
                    }
                }
            };
            // The listener is set on the shared search just before the request, so it is the one
            // registered when this request is sent.
            routeSearch.setOnGetRoutePlanResultListener(listener);
            // The city comes from App.userPhone when that is non-null, otherwise from the str_city
            // string. The route prefers the shortest time and passes through the overlay's plan
            // nodes between start and end.
            routeSearch.drivingSearch(new DrivingRoutePlanOption()
                    .currentCity(App.userPhone != null ? App.userPhone : context.getString(R.string.str_city))
                    .policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_TIME_FIRST)
                    .from(PlanNode.withLocation(startPoint))
                    .passBy(routeOverlay.getPlanNodes())
                    .to(PlanNode.withLocation(endPoint)));
        }
    }

    /**
     * Follows the same request flow as drawDrivingRoute, but on success the overlay is always
     * added to the map. If the overlay has a listener, it receives the route's distance, duration
     * and the overlay width. When enableMirror is true, the view then fits both endpoints together
     * with startIcon and endIcon, and waitForViewLayout is passed on to zoomToSpan.
     */
    public static void drawRouteWithViews(Context context, DrivingRouteOverlay routeOverlay, LatLng startPoint, LatLng endPoint, View startIcon, View endIcon, boolean waitForViewLayout,  boolean enableMirror) {
        if (startPoint != null && endPoint != null && startPoint.latitude != 0 && startPoint.longitude != 0 && endPoint.latitude != 0 && endPoint.longitude != 0) {
            if (routeSearch == null) {
                routeSearch = RoutePlanSearch.newInstance();
            }

            OnGetRoutePlanResultListener listener = new SimpleRoutePlanListener() {
                @Override
                public void onGetDrivingRouteResult(DrivingRouteResult result) {

                    if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                            routeOverlay.setHighlighted(true);
                            DrivingRouteLine routeLine = result.getRouteLines().get(0);
                            routeOverlay.setRouteLine(routeLine);
                            if(routeOverlay.getListener() != null){
                                routeOverlay.getListener().onProgressChanged(routeLine.getDistance(), routeLine.getDuration(), routeOverlay.getWidth());
                            }
                            routeOverlay.addToMap();
                            if (enableMirror) {
                                List<LatLng> positions = new ArrayList<>();
                                positions.add(startPoint);
                                positions.add(endPoint);
                                routeOverlay.zoomToSpan(waitForViewLayout, positions, startIcon, endIcon);
                            }
                        }
                    } else {
                        routeOverlay.setHighlighted(false);
                    }
                }
            };
            routeSearch.setOnGetRoutePlanResultListener(listener);
            routeSearch.drivingSearch(new DrivingRoutePlanOption()
                    .currentCity(App.userPhone != null ? App.userPhone : context.getString(R.string.str_city))
                    .policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_TIME_FIRST)
                    .from(PlanNode.withLocation(startPoint))
                    .passBy(routeOverlay.getPlanNodes())
                    .to(PlanNode.withLocation(endPoint)));
        }
    }

    public static void destroyRouteSearch(){
        if(routeSearch != null){
            routeSearch.destroy();
            // Nulling the field makes the next route call create a new search instead of reusing
            // the destroyed one.
            routeSearch = null;
        }
    }

    public static Marker addMarker(Context context, BaiduMap map, LatLng latLng, int resId) {
        return addMarker(map, latLng, iconFromResource(context, resId));
    }

    /**
     * Returns null and adds nothing when either coordinate is exactly 0. Otherwise the overlay
     * created from the MarkerOptions is returned cast to Marker.
     */
    public static Marker addMarker(BaiduMap map, LatLng latLng, BitmapDescriptor icon){
        if(latLng.latitude != 0 && latLng.longitude != 0){
            return (Marker) map.addOverlay(new MarkerOptions().icon(icon).position(latLng));
        }
        return null;
    }

    /**
     * Builds the options without adding them to the map; the same zero-coordinate rule returns
     * null.
     */
    public static MarkerOptions buildMarkerOptions(LatLng latLng, BitmapDescriptor icon, float rotation){
        if(latLng.latitude != 0 && latLng.longitude != 0){
            return new MarkerOptions().icon(icon).rotate(rotation).position(latLng);
        }
        return null;
    }

    public static void zoomToMarkers(BaiduMap map, Marker location, Marker destination, int paddingDp, int marginDp){
        List<Overlay> overlays = new ArrayList<>();

        // Either marker may be null: the loop in the list overload skips entries that are not
        // Markers, and null fails instanceof.
        overlays.add(location);
        overlays.add(destination);
        zoomToMarkers(map, overlays, paddingDp, marginDp);
    }

    /**
     * Fits the camera to the position of every Marker in overlays, and a null map or an empty list
     * does nothing. paddingDp and marginDp are passed unchanged to newLatLngBounds.
     */
    public static void zoomToMarkers(BaiduMap map, List<Overlay> overlays, int paddingDp, int marginDp) {
        if(map == null){
            return;
        }

        if (overlays.size() > 0) {

            LatLngBounds.Builder builder = new LatLngBounds.Builder();

            LatLng ll;
            for (Overlay overlay : overlays) {
                if(overlay instanceof Marker){
                    ll = ((Marker) overlay).getPosition();
                    builder.include(ll);
                }
            }

            map.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build(), paddingDp, marginDp), 500);
        }
    }

    /**
     * Loads the resource twice. The SDK descriptor's bitmap sets the output size, and the decoded
     * Bitmap, tagged with the adapted density, is drawn into it.
     */
    public static BitmapDescriptor iconFromResource(Context context, int resId) {
        if (context == null) {
            return null;
        }

        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(resId);
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        bitmap.setDensity(ScreenUtils.getAdaptedDensityDpi(context));

        return replaceIconBitmap(context, descriptor, bitmap);
    }

    public static BitmapDescriptor iconFromView(View view) {
        if (view == null) {
            return null;
        }

        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(view);
        // This rendered copy of the view is what replaceIconBitmap draws into the descriptor-sized
        // bitmap.
        Bitmap bitmap = EmptyViewUtils.createBitmapFromView(view);
        return replaceIconBitmap(view.getContext(), descriptor, bitmap);
    }

    /**
     * Returns null for a null descriptor. Otherwise it makes a transparent ARGB_8888 bitmap the
     * size of the descriptor's bitmap, draws bitmapWaitingDraw at the top-left without scaling,
     * and stores the result in the descriptor. A larger source is cropped, and a smaller one
     * leaves transparent space at the right and bottom.
     */
    public static BitmapDescriptor replaceIconBitmap(Context context, BitmapDescriptor descriptor, Bitmap bitmapWaitingDraw) {
        if(descriptor == null){
            return null;
        }

        Bitmap bitmapRaw = descriptor.getBitmap();

        Bitmap bitmapDrawed = Bitmap.createBitmap(bitmapRaw.getWidth(), bitmapRaw.getHeight(), Bitmap.Config.ARGB_8888);
        // The original is recycled only after its width and height have been read.
        descriptor.recycle();

        bitmapDrawed.setDensity(ScreenUtils.getAdaptedDensityDpi(context));

        Canvas canvasTemp = new Canvas(bitmapDrawed);
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setFilterBitmap(true);

        canvasTemp.drawBitmap(bitmapWaitingDraw, 0, 0, p);
        // swap the descriptor's internal bitmap for the redrawn one
        try {
            Field field = descriptor.getClass().getDeclaredField("a");
            field.setAccessible(true);
            // On either reflection error, the trace is printed and the check at the return decides
            // what comes back.
            field.set(descriptor, bitmapDrawed);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // If the descriptor now has no bitmap or only a recycled one, a new descriptor is built
        // directly from bitmapWaitingDraw at that bitmap's own size.
        return descriptor.getBitmap() == null || descriptor.getBitmap().isRecycled()?
                BitmapDescriptorFactory.fromBitmap(bitmapWaitingDraw):
                descriptor;
    }
}
