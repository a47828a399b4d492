/*
 * Extends BaseView with two calls a view must implement: one clears the shown reasons, one takes a
 * single CancelOrderReasonInfo.
 */
package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.bean.CancelOrderReasonInfo;
import com.cynevia.zhuanche.customer.ui.base.BaseView;

public interface CancelReasonView extends BaseView {

    void clearReasons();

    void showCancelReason(CancelOrderReasonInfo cancelReason);
}
