package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.ui.base.MvpPresenter;

/**
 * Presenter contract for AirportListView. It adds no methods of its own.
 */
public interface ListPresenter extends MvpPresenter<AirportListView> {

}
