/*
 * Empty route plan listener: onGetDrivingRouteResult does nothing, so subclasses override only the
 * result methods they need.
 */
package com.cynevia.zhuanche.customer;

import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;

/**
 * A route plan listener that ignores every result; callers override the kinds they asked for.
 */
public class SimpleRoutePlanListener implements OnGetRoutePlanResultListener {

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
    }
}
