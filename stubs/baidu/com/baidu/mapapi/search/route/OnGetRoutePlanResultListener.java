// Stand-in for the Baidu search SDK (not served on Maven Central): receives RoutePlanSearch results (driving only, the one kind the app asks for).
package com.baidu.mapapi.search.route;

public interface OnGetRoutePlanResultListener {
    void onGetDrivingRouteResult(DrivingRouteResult result);
}
