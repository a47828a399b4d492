/*
 * Screen contract for login: showing a titled message, dismissing loading, and listing the
 * available login types.
 */
package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.bean.LoginType;
import com.cynevia.zhuanche.customer.ui.base.BaseView;

import java.util.List;

public interface LoginTypeView extends BaseView {
    void showMessage(String title, String message);
    void dismissLoading();
    void showLoginTypes(List<LoginType> loginTypes);
}
