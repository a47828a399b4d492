/*
 * Draws a Baidu driving route as start and end markers plus one textured polyline, and handles
 * clicks on those overlays. buildOverlayOptions turns the route line given to setRouteLine into
 * marker and polyline options. The click handlers and setPolylineFocus act on the overlays list
 * and baiduMap inherited from RouteLayer. zoomToSpan is separate: it recentres the camera and fits
 * it to the given points, using the screen size from App and the heights of two panels.
 */
package com.cynevia.zhuanche.customer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.PlanNode;
import com.cynevia.zhuanche.customer.utils.EmptyViewUtils;
import com.cynevia.zhuanche.customer.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteOverlay extends RouteLayer {
    private DrivingRouteLine routeLine = null;
    /**
     * Asset used as the polyline's single arrow texture. An empty value would make
     * buildOverlayOptions use the two-texture list instead.
     */
    private String arrowAsset = "icon_road_green_arrow.png";
    private boolean highlighted = false;
    private float width;
    private RouteProgressListener listener;
    private List<PlanNode> planNodes;
    private Context context;
    private BitmapDescriptor endIcon;
    private BitmapDescriptor startIcon;

    /**
     * When dashDoOtType is true, both end icons use ic_null and the arrow turns blue. Otherwise
     * the route start and end drawables are used and the arrow stays green.
     */
    public DrivingRouteOverlay(Context context,BaiduMap map,boolean dashDoOtType) {
        super(map);
        this.context = context;
        if(dashDoOtType){
            this.endIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_null);
            this.startIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_null);
            this.arrowAsset = "icon_road_blue_arrow.png";
        }else {
            this.endIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_route_end);
            this.startIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_route_start);
        }
    }

    /**
     * Works like the three-argument form, except the arrow colour depends only on arrowBlue.
     */
    public DrivingRouteOverlay(Context context,BaiduMap map,boolean dashDoOtType,boolean arrowBlue) {
        super(map);
        this.context = context;
        if(arrowBlue){
            this.arrowAsset = "icon_road_blue_arrow.png";
        }
        if(dashDoOtType){
            this.endIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_null);
            this.startIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_null);
        }else {
            this.endIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_route_end);
            this.startIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_route_start);
        }
    }

    /**
     * The order is fixed because traffic values passed to textureIndex pick from this list: 0 is
     * the blue arrow and 1 is the green arrow.
     */
    public List<BitmapDescriptor> createArrowTextures(){
        List<BitmapDescriptor> list = new ArrayList<>();
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                .fromAsset("icon_road_blue_arrow.png");
        BitmapDescriptor bitmapDescriptor1 = BitmapDescriptorFactory
                .fromAsset("icon_road_green_arrow.png");
        list.add(bitmapDescriptor);
        list.add(bitmapDescriptor1);
        return list;
    }


    public float getWidth(){
        return width;
    }

    /**
     * The argument is stored as the value that getWidth returns.
     */
    public void setRotate(float width){
        this.width = width;
    }

    public RouteProgressListener getListener(){
        return listener;
    }

    public void setProgressListener(RouteProgressListener listener){
        this.listener = listener;
    }

    public BitmapDescriptor getStartIcon(){
        return startIcon;
    }

    public BitmapDescriptor getEndIcon(){
        return endIcon;
    }

    public int getRouteColor(){
        return Color.parseColor("#19D242");
    }

    public List<PlanNode> getPlanNodes(){
        // Never returns null. When no nodes are held it returns a new empty list, so adding to it
        // changes nothing here.
        return planNodes == null?new ArrayList<PlanNode>():planNodes;
    }


    public boolean isHighlighted() {
        return highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        // Only a marker that belongs to this overlay and has extra info passes its "index" extra
        // to onStepClick. The click is consumed in every case.
        for (Overlay mMarker : overlays) {
            if (mMarker instanceof Marker && mMarker.equals(marker)) {
                if (marker.getExtraInfo() != null) {
                    onStepClick(marker.getExtraInfo().getInt("index"));
                }
            }
        }
        return true;
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        // Clicking one of this overlay's polylines focuses it, and clicking any other polyline
        // removes the focus.
        boolean isFocus = false;
        for (Overlay mMarker : overlays) {
            if (mMarker instanceof Polyline && mMarker.equals(polyline)) {
                isFocus = true;
                break;
            }
        }
        setPolylineFocus(isFocus);
        return true;
    }


    public void setRouteLine(DrivingRouteLine routeLine) {
        this.routeLine = routeLine;
    }

    @Override
    public final List<OverlayOptions> buildOverlayOptions() {
        // Returns null while no route line is set, so there is nothing to draw.
        if (routeLine == null) {
            return null;
        }
        List<OverlayOptions> markerList = new ArrayList<>();
        int totalDistance = routeLine.getAllStep() != null ? routeLine.getAllStep().size() : 0;

        // start
        if (routeLine.getStarting() != null) {
            // If no start icon is held, the Icon_start.png asset is used. Markers use zIndex 11 so
            // they sit above the polyline at 10.
            markerList.add(new MarkerOptions()
                    .position(routeLine.getStarting().getLocation())
                    .icon(getStartIcon() != null?getStartIcon(): BitmapDescriptorFactory
                            .fromAssetWithDpi("Icon_start.png")).zIndex(11));
        }

        // terminal
        if (routeLine.getTerminal() != null) {
            markerList.add(new MarkerOptions().position(routeLine.getTerminal().getLocation())
                    .icon(getEndIcon() != null?getEndIcon():BitmapDescriptorFactory
                            .fromAssetWithDpi("Icon_end.png")).zIndex(11));
        }

        if (routeLine.getAllStep() != null && routeLine.getAllStep().size() > 0) {
            List<DrivingRouteLine.DrivingStep> steps = routeLine.getAllStep();
            boolean isHasTraffic = false;
            int j = 0;
            int bSize = steps.size();
            List<LatLng> points = new ArrayList<>();
            List<Integer> indexList = new ArrayList<>();
            // Every step except the last adds all its way points but its final one. Example: steps
            // with 3 and 4 way points give 2 + 4 = 6 points.
            for (int i = 0; i < bSize; i++) {
                if (i == steps.size() - 1) {
                    points.addAll(steps.get(i).getWayPoints());
                } else {
                    points.addAll(steps.get(i).getWayPoints().subList(0,
                            steps.get(i).getWayPoints().size() - 1));
                }
                // j keeps a running total of all way points, including the ones left out.
                j = steps.get(i).getWayPoints().size() + j;
                // The traffic arrays of all steps are joined in order into indexList, which
                // becomes the polyline's texture indices.
                if (steps.get(i).getTrafficList() != null && steps.get(i).getTrafficList().length > 0) {
                    for (int ii = 0; ii < steps.get(i).getTrafficList().length; ii++) {
                        indexList.add(steps.get(i).getTrafficList()[ii]);
                    }
                }
            }
            if (indexList.size() > 0) {
                isHasTraffic = true;
            }

            // A polyline needs at least three merged points; a route with two or fewer gets
            // markers only.
            if (points.size()>2) {
                PolylineOptions line = new PolylineOptions()
                        .points(points)
                        .textureIndex(indexList)
                        .dottedLine(true)
                        .focus(true)
                        .color(getRouteColor() != 0? getRouteColor():Color.argb(178, 0, 78, 255)).zIndex(//路线颜色
                        10).width(ScreenUtils.dpToPx(context,5));
                // A non-empty arrowAsset sets one custom texture. When traffic indices exist, the
                // two-texture list is also set so each index can pick blue or green.
                if (!TextUtils.isEmpty(arrowAsset)) {
                    line.customTexture(BitmapDescriptorFactory.fromAsset(arrowAsset));
                } else {
                    line.customTextureList(createArrowTextures());
                }
                if (isHasTraffic) {
                    line.customTextureList(createArrowTextures());
                }
                markerList.add(line);
            }

        }
        return markerList;
    }

    @SuppressWarnings("UnusedParameters")
    public boolean onStepClick(int stepIndex) {
        // The route line must be set, and stepIndex must be inside the step list or get throws.
        // The step is looked up, and the method returns false.
        if (routeLine.getAllStep() != null) {
            routeLine.getAllStep().get(stepIndex);
        }
        return false;
    }

    public void setPolylineFocus(boolean isFocus){
        // Only the first polyline found in overlays has its focus changed.
        for (Overlay mOverlay : overlays) {
            if (mOverlay instanceof Polyline) {
                ((Polyline) mOverlay).setFocus(isFocus);
                break;
            }
        }
    }

    public void zoomToSpan(boolean hasCarNearBy,List<LatLng> points,View topPanel,View bottomLayer){
        if(baiduMap == null) return;
        MapStatus.Builder builder = new MapStatus.Builder();
        // Sets the target screen point to the screen centre, moved down 23 dp when a nearby car is
        // shown.
        builder.targetScreen(new Point(App.screenWidth/2,hasCarNearBy? App.screenHeight/2+ ScreenUtils.dpToPx(topPanel.getContext(),23): App.screenHeight/2));
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            boundsBuilder.include(point);
        }
        // The fitting height is the screen height minus both panels, the status bar and another 98
        // dp. Example: on a 1920 px screen with panels of 300 and 400 px, a 60 px status bar and
        // 98 dp at 294 px, the height is 866 px. Both panels must already be laid out.
        int height =  App.screenHeight -topPanel.getHeight()-
                bottomLayer.getHeight()-
                EmptyViewUtils.getStatusBarHeight(topPanel.getContext())-
                ScreenUtils.dpToPx(topPanel.getContext(),98);
        // The fitting width is the screen width minus 100 dp when a car is nearby and 20 dp
        // otherwise. The camera animates over 500 ms.
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(boundsBuilder.build(), App.screenWidth- ScreenUtils.dpToPx(topPanel.getContext(),hasCarNearBy?100:20),height), 500);
    }

    /**
     * Callback that takes an offset, a scale and an angle. Nothing in this class calls it.
     */
    public interface RouteProgressListener {
        void onProgressChanged(int offset, int scale,
                               float angle);
    }
}
