/*
 * Callbacks through which the main screen receives its data: the order area, the app version,
 * nearby cars or their absence, car icons, the order count and ads. Each kind of data has its own
 * show method, with separate methods for the error and empty cases.
 */
package com.cynevia.zhuanche.customer;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.cynevia.zhuanche.customer.bean.AdInfo;
import com.cynevia.zhuanche.customer.bean.AppVersionInfo;
import com.cynevia.zhuanche.customer.bean.OrderAreaInfo;
import com.cynevia.zhuanche.customer.bean.OrderCountInfo;
import com.cynevia.zhuanche.customer.bean.taxi.NearbyCarInfo;
import com.cynevia.zhuanche.customer.ui.base.BaseView;

import java.util.List;
import java.util.Map;

/**
 * View of the main screen, as MainPresenter drives it.
 */
public interface MainView extends BaseView {

    /**
     * Takes the loaded area; the failure and no-order-type cases go to showOrderAreaError instead.
     */
    void showOrderArea(OrderAreaInfo orderAreaInfo);

    /**
     * true after repeated transport failures, false when the area has no order types.
     */
    void showOrderAreaError(boolean hasError);

    void showAppVersion(AppVersionInfo appVersionInfo);

    void showNearbyCars(List<NearbyCarInfo> cars);

    void showNoCars();

    /**
     * Icons keyed by vehicle type id plus "busy" or "free"; called from a worker thread.
     */
    void showCarIcons(Map<String, BitmapDescriptor> carIcons);

    /**
     * null when the count could not be loaded.
     */
    void showOrderCount(OrderCountInfo orderCountInfo);

    void showAds(List<AdInfo> ads);

    void showEmptyAds();
}
