package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.ui.base.MvpPresenter;

/**
 * Presenter contract of the coupon lists (CouponPresenter), typed to CouponView.
 */
public interface CouponContract extends MvpPresenter<CouponView> {
}
