/*
 * Callbacks the order-in-progress screen gives its presenter: show a nearby car or the order
 * details, and report re-call success or failure and cancel success.
 */
package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.bean.taxi.NearbyCarInfo;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.ui.base.BaseView;

/**
 * View of the order in progress, as ProcessPresenter drives it.
 */
public interface ProcessView extends BaseView {

    void showNearbyCar(NearbyCarInfo car);

    void onReCallSuccess();

    void onReCallFailed();

    void showOrderInfo(TaxiOrderInfo orderInfo);

    void onCancelSuccess();
}
