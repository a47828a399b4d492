/*
 * Presenter contract that fixes MvpPresenter's type argument to CustomerListItem.
 */
package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.ui.base.MvpPresenter;

public interface CustomerListContract extends MvpPresenter<CustomerListItem> {
}
