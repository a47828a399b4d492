/*
 * Interface with no members that only binds MvpPresenter to BillingView.
 */
package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.ui.base.MvpPresenter;

public interface BaseListView extends MvpPresenter<BillingView> {
}
