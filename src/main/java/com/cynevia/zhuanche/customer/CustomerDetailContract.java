/*
 * Presenter contract that fixes MvpPresenter's type argument to CustomerDetailItem.
 */
package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.ui.base.MvpPresenter;

public interface CustomerDetailContract extends MvpPresenter<CustomerDetailItem> {
}
