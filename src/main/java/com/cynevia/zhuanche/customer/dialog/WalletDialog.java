/*
 * Declares an abstract BaseDialog typed to RechargePresenter that also implements WalletPayView
 * and cmbapi.e; both methods shown end in throw null.
 */
package com.cynevia.zhuanche.customer.dialog;

import android.content.Context;

import com.cynevia.zhuanche.customer.WalletPayView;
import com.cynevia.zhuanche.customer.ui.base.BaseDialog;
import com.cynevia.zhuanche.customer.ui.presenter.RechargePresenter;

public abstract class WalletDialog extends BaseDialog<RechargePresenter> implements WalletPayView, cmbapi.e {
    protected WalletDialog() {
        super((Context)null, false);
    }

    public void attachPresenter() {
        throw null;
    }

    public void onConfirm() {
        throw null;
    }
}
