/*
 * Presenter contract typed on CustomerView2; it declares no members of its own.
 */
package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.ui.base.MvpPresenter;

public interface CustomerView extends MvpPresenter<CustomerView2> {
}
