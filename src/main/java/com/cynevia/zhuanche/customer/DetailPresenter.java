/*
 * Presenter contract typed to PayView2 that adds nothing to MvpPresenter.
 */
package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.ui.base.MvpPresenter;

public interface DetailPresenter extends MvpPresenter<PayView2> {
}
