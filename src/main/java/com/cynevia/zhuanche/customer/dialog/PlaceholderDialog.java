/*
 * A BaseDialog built with a null context and a false flag, whose data and presenter hooks do
 * nothing.
 */
package com.cynevia.zhuanche.customer.dialog;

import android.os.Bundle;

import com.cynevia.zhuanche.customer.ui.base.BaseDialog;

public class PlaceholderDialog extends BaseDialog {

    protected PlaceholderDialog() {
        super(null, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter() {

    }
}
