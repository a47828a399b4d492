package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.ui.base.MvpPresenter;

/**
 * Presenter contract of the cancel-reason screen (CancelOrderPresenter), typed to CancelReasonView.
 */
public interface CancelOrderContract extends MvpPresenter<CancelReasonView> {
}
