package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.ui.base.MvpPresenter;

/**
 * Presenter contract of the password-reset code step (ResetPwdSmsPresenter), typed to LoginTypeView.
 */
public interface ResetPwdSmsContract extends MvpPresenter<LoginTypeView> {
}
