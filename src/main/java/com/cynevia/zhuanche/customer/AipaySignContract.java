package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.ui.base.MvpPresenter;

/**
 * Presenter contract of Alipay password-free payment (AipaySignPresenter), typed to AipaySignView.
 */
public interface AipaySignContract extends MvpPresenter<AipaySignView> {
}
