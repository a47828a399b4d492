/*
 * Interface with no members that only binds MvpPresenter to PlainView.
 */
package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.ui.base.MvpPresenter;

public interface InvoiceListView extends MvpPresenter<PlainView> {
}
