package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.ui.base.MvpPresenter;

/**
 * Presenter contract of the order in progress (ProcessPresenter), typed to ProcessView.
 */
public interface ItemDetailView extends MvpPresenter<ProcessView> {
}
