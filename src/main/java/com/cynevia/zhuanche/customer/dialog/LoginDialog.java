/*
 * Declares an abstract BaseDialog typed to LoginPresenter that also implements CustomerView2. Its
 * constructor passes a null Context and false to BaseDialog, and each public method shown ends in
 * throw null, which in Java raises a NullPointerException.
 */
package com.cynevia.zhuanche.customer.dialog;

import android.content.Context;

import com.cynevia.zhuanche.customer.CustomerView2;
import com.cynevia.zhuanche.customer.ui.base.BaseDialog;
import com.cynevia.zhuanche.customer.ui.presenter.LoginPresenter;

public abstract class LoginDialog extends BaseDialog<LoginPresenter> implements CustomerView2 {
    public void requestSmsCode(String phone) {
        throw null;
    }

    public void onBackClick() {
        throw null;
    }

    public void loginWithCode(String code) {
        throw null;
    }

    public void onCodeTextChanged(CharSequence s, int start, int before, int count) {
        throw null;
    }

    public void onPhoneTextChanged(CharSequence s, int start, int before, int count) {
        throw null;
    }

    public void onConfirm() {
        throw null;
    }

    protected LoginDialog() {
        super((Context) null, false);
    }

}
