package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.ui.base.MvpPresenter;

/**
 * Presenter contract of the common address screens (AddressPresenter), typed to CommonAddressView.
 */
public interface AddressPresenterContract extends MvpPresenter<CommonAddressView> {
}
