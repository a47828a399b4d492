/*
 * Screen contract for showing usable and expired coupon lists and for toggling a loading state.
 */
package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.bean.CouponInfo;
import com.cynevia.zhuanche.customer.ui.base.BaseView;

import java.util.List;

public interface CouponView extends BaseView {

    void showUsableCoupons(List<CouponInfo> couponInfos);

    void showExpiredCoupons(List<CouponInfo> couponInfos);

    void setLoading(boolean loading);
}
