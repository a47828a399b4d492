// Stand-in for the Baidu search SDK (not served on Maven Central): driving routes as straight lines between the nodes, at an average 30 km/h; results reach the listener on the main looper.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoutePlanSearch {
    /** The stated average driving speed: 30 km/h in metres per second. */
    public static final double AVERAGE_SPEED = 30 / 3.6;
    /** Each leg's straight line is given as this many equal segments. */
    private static final int SEGMENTS_PER_LEG = 10;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;
    private boolean destroyed;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    /** One line: from, via the passBy nodes, to; RESULT_NOT_FOUND when a node has no location. */
    public boolean drivingSearch(DrivingRoutePlanOption option) {
        if (destroyed || option == null) return false;
        List<PlanNode> nodes = new ArrayList<>();
        nodes.add(option.from);
        nodes.addAll(option.passBy);
        nodes.add(option.to);
        DrivingRouteResult result = new DrivingRouteResult();
        for (PlanNode node : nodes) {
            if (node == null || node.getLocation() == null) result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            List<DrivingRouteLine.DrivingStep> steps = new ArrayList<>();
            double distance = 0;
            for (int i = 1; i < nodes.size(); i++) {
                LatLng a = nodes.get(i - 1).getLocation(), b = nodes.get(i).getLocation();
                List<LatLng> points = new ArrayList<>();
                // Each leg gives 11 points on a straight line, both ends included; Baidu's SDK
                // gives way points along roads.
                for (int k = 0; k <= SEGMENTS_PER_LEG; k++) {
                    double f = (double) k / SEGMENTS_PER_LEG;
                    points.add(new LatLng(a.latitude + (b.latitude - a.latitude) * f, a.longitude + (b.longitude - a.longitude) * f));
                }
                steps.add(new DrivingRouteLine.DrivingStep(points));
                distance += DistanceUtil.getDistance(a, b);
            }
            // Two nodes 3 km apart give distance 3000 and duration round(3000 / 8.33) = 360 s;
            // Baidu's SDK returns road distance and travel time instead.
            result.routeLines = Collections.singletonList(new DrivingRouteLine(new RouteNode(option.from.getLocation()),
                    new RouteNode(option.to.getLocation()), steps, (int) Math.round(distance), (int) Math.round(distance / AVERAGE_SPEED)));
        }
        handler.post(() -> {
            if (!destroyed && listener != null) listener.onGetDrivingRouteResult(result);
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
