package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.ui.base.MvpPresenter;

public interface CustomerView3 extends MvpPresenter<PayView> {
}
