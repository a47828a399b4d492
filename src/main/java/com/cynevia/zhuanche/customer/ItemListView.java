package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.ui.base.MvpPresenter;

/**
 * Presenter contract of the call-car screens (CallCarPresenter), typed to CallCarView.
 */
public interface ItemListView extends MvpPresenter<CallCarView> {
}
