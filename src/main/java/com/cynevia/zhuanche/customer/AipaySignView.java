/*
 * Three callbacks the presenter uses to push signing state, expiry validity and the page's sign
 * info string to the screen.
 */
package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.ui.base.BaseView;

/**
 * View of the Alipay password-free payment screen, as AipaySignPresenter drives it.
 */
public interface AipaySignView extends BaseView {

    void showSignStatus(Boolean signed);

    /**
     * true while the signing is still valid.
     */
    void showSignExpiry(Boolean valid);

    void showSignInfo(String pageSignInfo);
}
