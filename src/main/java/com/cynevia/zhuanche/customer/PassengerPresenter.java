package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.ui.base.MvpPresenter;

/**
 * Presenter contract tied to PassengerView; it adds nothing to MvpPresenter.
 */
public interface PassengerPresenter extends MvpPresenter<PassengerView> {
}
