/*
 * Ties MvpPresenter to MainView as its view type, adding no methods of its own.
 */
package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.ui.base.MvpPresenter;

public interface MainContract extends MvpPresenter<MainView> {
}
