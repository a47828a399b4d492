package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.ui.base.MvpPresenter;

/**
 * Presenter contract of the wallet recharge screens (RechargePresenter), typed to WalletPayView.
 */
public interface RechargeContract extends MvpPresenter<WalletPayView> {
}
